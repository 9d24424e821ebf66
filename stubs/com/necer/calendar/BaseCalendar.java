package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

/**
 * Replacement for NCalendar's month calendar (NCalendar is not served by any registry; a plain
 * stand-in, not its animated view): a month of day cells with the lunar day under each number,
 * arrows to the months before and after, and one checked day reported to the listener.
 */
public class BaseCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView title;
    private final GridLayout days;
    private CalendarPainter painter = new InnerPainter(this);
    private OnCalendarChangedListener listener;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private LocalDate checked = new LocalDate();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        // Months are changed with these arrow cells, while NCalendar changes pages by swiping.
        header.addView(arrow("‹", -1));
        title = cell(18, Color.BLACK);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow("›", 1));
        addView(header);
        days = new GridLayout(context);
        days.setColumnCount(7);
        addView(days);
        notifyCalendar();
    }

    private TextView arrow(String text, int months) {
        TextView arrow = cell(22, Color.BLACK);
        arrow.setText(text);
        arrow.setPadding(32, 8, 32, 8);
        arrow.setOnClickListener(v -> check(checked.plusMonths(months), DateChangeBehavior.PAGE));
        return arrow;
    }

    private TextView cell(int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    /** Also reports the day checked now, as the calendar does once it is laid out. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(() -> check(checked, DateChangeBehavior.INITIALIZE));
    }

    private void check(LocalDate date, DateChangeBehavior behavior) {
        checked = date;
        notifyCalendar();
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    /** Draws the checked day's month again, after a change of the day or of the painter. */
    public void notifyCalendar() {
        title.setText(checked.toString("yyyy年MM月"));
        days.removeAllViews();
        for (String name : WEEK) {
            TextView head = cell(12, Color.GRAY);
            head.setText(name);
            days.addView(head, dayParams());
        }
        LocalDate first = checked.withDayOfMonth(1);
        for (int i = 0; i < first.getDayOfWeek() % 7; i++) {
            days.addView(cell(12, Color.GRAY), dayParams());
        }
        for (LocalDate day = first; day.getMonthOfYear() == first.getMonthOfYear(); day = day.plusDays(1)) {
            LocalDate date = day;
            TextView view = cell(14, Color.BLACK);
            String lunar = painter.getLunarText(date, CalendarUtil.getCalendarDate(date).lunar.lunarDayStr);
            SpannableString text = new SpannableString(date.getDayOfMonth() + (painter.hasPoint(date) ? "•" : "")
                    + "\n" + lunar);
            text.setSpan(new ForegroundColorSpan(painter.getLunarColor(date)), text.length() - lunar.length(),
                    text.length(), 0);
            view.setText(text);
            if (date.equals(checked)) {
                view.setBackgroundColor(0xFFBBDEFB);
            }
            view.setOnClickListener(v -> check(date, DateChangeBehavior.CLICK));
            days.addView(view, dayParams());
        }
    }

    private static GridLayout.LayoutParams dayParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.setMargins(0, 8, 0, 8);
        return params;
    }
}
