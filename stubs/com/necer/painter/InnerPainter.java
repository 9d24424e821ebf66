package com.necer.painter;

import android.graphics.Color;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for NCalendar's InnerPainter (NCalendar is not served by any registry): the lunar
 * day under each number, replaced by a given text and colour on given dates (yyyy-MM-dd), and a
 * point on the dates of the point list.
 */
public class InnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Set<String> points = new HashSet<>();
    private final Map<String, String> replaceLunarStr = new HashMap<>();
    private final Map<String, Integer> replaceLunarColor = new HashMap<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    public void setPointList(List<String> list) {
        points.clear();
        points.addAll(list);
        calendar.notifyCalendar();
    }

    public void setReplaceLunarStrMap(Map<String, String> map) {
        replaceLunarStr.clear();
        replaceLunarStr.putAll(map);
        calendar.notifyCalendar();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        replaceLunarColor.clear();
        replaceLunarColor.putAll(map);
        calendar.notifyCalendar();
    }

    @Override
    public String getLunarText(LocalDate date, String lunarDay) {
        String replaced = replaceLunarStr.get(date.toString());
        return replaced != null ? replaced : lunarDay;
    }

    @Override
    public int getLunarColor(LocalDate date) {
        Integer color = replaceLunarColor.get(date.toString());
        return color != null ? color : Color.GRAY;
    }

    @Override
    public boolean hasPoint(LocalDate date) {
        return points.contains(date.toString());
    }
}
