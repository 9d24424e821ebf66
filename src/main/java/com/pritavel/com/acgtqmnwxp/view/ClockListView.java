/*
 * A ListView that adds nothing: all three constructors only pass their arguments to ListView, so
 * it behaves exactly like the platform list.
 */
package com.pritavel.com.acgtqmnwxp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The alarm list of ClockAlarmActivity.
 */
public class ClockListView extends ListView {

    public ClockListView(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one used when the view is inflated from XML.
     */
    public ClockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
