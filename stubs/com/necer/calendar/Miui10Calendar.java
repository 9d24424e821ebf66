package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replacement for NCalendar's Miui10Calendar (NCalendar is not served by any registry; a plain
 * stand-in): the month calendar as a layout shows it.
 */
public class Miui10Calendar extends BaseCalendar {
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
