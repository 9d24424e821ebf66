package com.necer.utils;

import android.icu.util.ChineseCalendar;

import com.necer.entity.Lunar;
import com.necer.entity.NDate;

import org.joda.time.LocalDate;

/**
 * Replacement for NCalendar's CalendarUtil (NCalendar is not served by any registry): the lunar
 * date of a day, worked out by Android's ChineseCalendar.
 */
public final class CalendarUtil {
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
            "十月", "冬月", "腊月"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private CalendarUtil() {
    }

    public static NDate getCalendarDate(LocalDate localDate) {
        ChineseCalendar chinese = new ChineseCalendar(localDate.toDate());
        int month = chinese.get(ChineseCalendar.MONTH);
        int day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        Lunar lunar = new Lunar();
        lunar.lunarMonthStr = (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[month];
        lunar.lunarDayStr = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : TENS[day / 10] + UNITS[(day - 1) % 10];
        // Only the day and its lunar words are filled in. NCalendar's NDate also carries holiday
        // and solar-term data.
        NDate date = new NDate();
        date.localDate = localDate;
        date.lunar = lunar;
        return date;
    }
}
