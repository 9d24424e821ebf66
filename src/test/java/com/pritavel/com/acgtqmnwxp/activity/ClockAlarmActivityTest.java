/*
 * Tests the alarm list screen against its SQLite table. It covers adding an alarm through the add
 * screen, the countdown label to the nearest enabled alarm, the protection of the first two rows,
 * and deletion. setNow fixes the current time, so every countdown is exact. The support package is
 * instrumented by Robolectric, and clicks are let through before each test.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static com.pritavel.com.acgtqmnwxp.support.AlarmCountdownTest.setNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pritavel.com.acgtqmnwxp.service.ClockService;
import com.pritavel.com.acgtqmnwxp.support.ClockDbHelper;

import com.pritavel.com.acgtqmnwxp.DebouncedClicks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pritavel.com.acgtqmnwxp.support")
public class ClockAlarmActivityTest {

    @Before
    public void letClicksThrough() throws ReflectiveOperationException {
        DebouncedClicks.enable();
    }

    /**
     * Writes a row straight into the "clocks" table of "Items.db" with bound arguments, so alarms
     * exist before the screen opens. on is 1 for enabled and 0 for disabled. Rows come back in
     * insertion order, which the row-position checks in the second test rely on.
     */
    public static void insertClock(String time, String repeat, int on, String vibrate) {
        new ClockDbHelper(RuntimeEnvironment.getApplication(), "Items.db", null, 1).getWritableDatabase().execSQL(
                "insert into clocks (time, repeat, isSwitchOn, ifVibrate) values (?, ?, ?, ?)",
                new Object[]{time, repeat, on, vibrate});
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void addedAlarmIsListedAndScheduled() {
        // Fixes the time at 10:30 for the countdown arithmetic.
        setNow(10, 30);
        var controller = Robolectric.buildActivity(ClockAlarmActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        assertEquals("暂无闹钟", text(screen, R.id.tv_clock));

        screen.findViewById(R.id.add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ClockAddActivity add = Robolectric.buildActivity(ClockAddActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        TimePicker picker = add.findViewById(R.id.clock_time_picker);
        picker.setCurrentHour(7);
        picker.setCurrentMinute(5);
        add.findViewById(R.id.clock_save).performClick();

        ListView list = screen.findViewById(R.id.clock_list);
        assertEquals(1, list.getCount());
        // Builds row 0 through the adapter directly, so the check does not depend on the ListView
        // having laid out its children.
        assertEquals("7:05", text(list.getAdapter().getView(0, null, list), R.id.item_clock_time));
        // Worked: from 10:30 the next 7:05 is tomorrow, 24h minus 3h25m, giving 20h35m.
        assertEquals("20小时35分钟后响铃", text(screen, R.id.tv_clock));
        // Saving also starts ClockService, read here from the services the list screen started.
        assertEquals(ClockService.class.getName(),
                shadowOf(controller.get()).getNextStartedService().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void longPressKeepsTheFirstTwoRowsAndTapDeletesAnyRow() {
        setNow(10, 30);
        insertClock("8:00", "每天", 1, "1");
        insertClock("6:30", "每天", 0, "1");
        insertClock("7:15", "每天", 1, "1");
        var controller = Robolectric.buildActivity(ClockAlarmActivity.class).setup();
        View screen = controller.get().getWindow().getDecorView();
        ListView list = screen.findViewById(R.id.clock_list);
        // From 10:30, the enabled 8:00 is 21h30m away and the enabled 7:15 is 20h45m away. The
        // 6:30 row is switched off and ignored, so 20h45m is shown.
        assertEquals("20小时45分钟后响铃", text(screen, R.id.tv_clock));
        // A long press on rows 0 and 1 returns false and shows the "默认闹钟不能删除" toast. The count
        // stays at 3.
        for (int position = 0; position < 2; position++) {
            assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0));
            assertEquals("默认闹钟不能删除", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, list.getCount());

        // Row 2, the 7:15 alarm, asks for confirmation. After it is deleted, the nearest enabled
        // alarm is 8:00, 21h30m away.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("您确定删除吗", text(dialog, R.id.confirm_message));
        dialog.findViewById(R.id.confirm_ok).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
        assertEquals("21小时30分钟后响铃", text(screen, R.id.tv_clock));
        // A plain tap opens the confirm dialog even on row 0, which long press protects. Deleting
        // 8:00 leaves only the disabled 6:30, so the label falls back to "暂无闹钟".
        list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertEquals(1, list.getCount());
        assertEquals("暂无闹钟", text(screen, R.id.tv_clock));
        controller.destroy();
    }
}
