/*
 * Binds ClockAlarmActivity's clock texts, feed container, alarm list and top bar by id, throwing
 * if any id is missing or has another type. It also attaches the add button's click handler, which
 * routes through a debouncing listener to the activity's onClick. unbind is empty, so neither the
 * fields nor the listener are cleared.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritavel.com.acgtqmnwxp.view.ClockListView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class ClockAlarmActivity_ViewBinding implements Unbinder {
    @UiThread
    public ClockAlarmActivity_ViewBinding(final ClockAlarmActivity target, View source) {


        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        target.clockList = Utils.findRequiredViewAsType(source, R.id.clock_list, "field 'clockList'",
                ClockListView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'",
                QMUITopBarLayout.class);
        // The add button is looked up without a type check because it is used only for its click
        // listener.
        View addView = Utils.findRequiredView(source, androidx.appcompat.R.id.add, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // cannot show several ads at once.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
