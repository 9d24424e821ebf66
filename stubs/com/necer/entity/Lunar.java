package com.necer.entity;

/**
 * Replacement for NCalendar's Lunar (NCalendar is not served by any registry): a day of the
 * Chinese lunar calendar in words, such as 腊月 and 初八.
 */
public class Lunar {
    public String lunarMonthStr;
    public String lunarDayStr;
}
