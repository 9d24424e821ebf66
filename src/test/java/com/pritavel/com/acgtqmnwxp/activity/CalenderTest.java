/*
 * Walks the calendar's note flow. It picks the 15th of the current month and adds a note through
 * the log screen, where a blank title is refused. It then sees the note listed, edits it, and
 * checks that a freshly opened calendar marks the day. The log screen is always built from the
 * intent the calendar started, so it works on the day and record the calendar chose.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.FreshData;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalenderTest {
    /**
     * Day 15 exists in every month, so the cell lookup and the date label check hold whatever
     * month the test runs in.
     */
    private final LocalDate day = new LocalDate().withDayOfMonth(15);

    @Before
    public void setUp() {
        FreshData.reset();
    }

    /** The day cell of the calendar whose text starts with the given day of the month. */
    private static TextView dayCell(View view, String dayOfMonth) {
        // The trailing newline stops a short day from matching a longer one: "1\n" cannot match
        // the cells for days 10 to 19. The cell carries more text after the break, which the last
        // assertion reads.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(dayOfMonth + "\n")) {
            return (TextView) view;
        }
        // Depth-first search of the view tree, returning the first match. If no cell matches, it
        // returns null and the caller's performClick throws.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = dayCell(((ViewGroup) view).getChildAt(i), dayOfMonth);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static LogActivity openLog(CalenderActivity calender) {
        // Runs posted main-looper work so the startActivity from the click is recorded before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(calender).getNextStartedActivity();
        return Robolectric.buildActivity(LogActivity.class, intent).setup().get();
    }

    /**
     * Types the title and then taps the top bar's right text action, which saves.
     */
    private static void save(LogActivity log, String title) {
        ((EditText) log.findViewById(R.id.et_title)).setText(title);
        log.findViewById(R.id.top_bar_right_text).performClick();
    }

    @Test
    public void recordIsAddedForThePickedDayListedMarkedAndEdited() {
        ActivityController<CalenderActivity> controller = Robolectric.buildActivity(CalenderActivity.class).setup();
        CalenderActivity calender = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        dayCell(calender.getWindow().getDecorView(), "15").performClick();
        assertEquals(day.toString("yyyy年MM月dd日"), ((TextView) calender.findViewById(R.id.tv_date)).getText().toString());

        calender.findViewById(R.id.qib_add).performClick();
        LogActivity log = openLog(calender);
        // A single space is refused just like an empty title, and the log screen stays open.
        save(log, " ");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(log.isFinishing());
        save(log, "开会");
        assertTrue(log.isFinishing());

        // Pausing and resuming the calendar makes it show the record the log screen saved. The
        // assertions that follow depend on this.
        controller.pause().resume();
        RecyclerView list = calender.findViewById(R.id.rv);
        // The list is measured and laid out by hand so it creates its child rows before
        // getChildAt(0) is read. The later edit check repeats the layout for the same reason.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("开会", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        LogActivity edit = openLog(calender);
        assertEquals("开会", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        save(edit, "开会改期");
        controller.pause().resume();
        list.layout(0, 0, 1000, 1000);
        assertEquals("开会改期", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // A second calendar instance must show the day's mark from stored data, not from the first
        // screen's memory.
        CalenderActivity reopened = Robolectric.setupActivity(CalenderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dayCell(reopened.getWindow().getDecorView(), "15").getText().toString().endsWith("笔记"));
    }
}
