package com.necer.painter;

import org.joda.time.LocalDate;

/**
 * Replacement for NCalendar's CalendarPainter (NCalendar is not served by any registry): what a
 * day cell shows under its number, and whether it has a point.
 */
public interface CalendarPainter {
    String getLunarText(LocalDate date, String lunarDay);

    int getLunarColor(LocalDate date);

    boolean hasPoint(LocalDate date);
}
