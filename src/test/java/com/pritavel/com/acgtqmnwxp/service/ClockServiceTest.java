/*
 * Starts the alarm service with three stored clocks and checks that it schedules only the two that
 * should be scheduled. It then fires each alarm by feeding the alarm's saved intent back into
 * startCommand. The checks after each firing are the toast, the vibrator state and how many alarms
 * remain scheduled.
 */
package com.pritavel.com.acgtqmnwxp.service;

import static com.pritavel.com.acgtqmnwxp.activity.ClockAlarmActivityTest.insertClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Vibrator;

import com.pritavel.com.acgtqmnwxp.support.AlarmCountdownTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pritavel.com.acgtqmnwxp.service")
public class ClockServiceTest {

    @Test
    public void schedulesEnabledAlarmsAndRingsWhenOneFires() {
        // Worked number: from 10:30 to 7:05 the next day is 20 h 35 min, which gives the trigger
        // time checked below.
        long now = AlarmCountdownTest.setNow(10, 30);
        insertClock("7:05", "每天", 1, "1");
        insertClock("8:00", ClockService.REPEAT_ONCE, 1, "0");
        // This is the only clock inserted with 0 as its third argument, and it is the one left out
        // of the two scheduled alarms.
        insertClock("9:00", "每天", 0, "1");
        var service = Robolectric.buildService(ClockService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(service.get().getSystemService(AlarmManager.class));
        Vibrator vibrator = service.get().getSystemService(Vibrator.class);
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(now + (20 * 60 + 35) * 60000L, alarms.getScheduledAlarms().get(0).getTriggerAtMs());

        // 8:00 once: rings without vibrating, then is off
        service.withIntent(shadowOf(alarms.getScheduledAlarms().get(1).operation).getSavedIntent()).startCommand(0, 2);
        assertEquals(false, shadowOf(vibrator).isVibrating());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // 7:05 daily: rings, vibrates, stays set
        service.withIntent(shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent()).startCommand(0, 3);
        assertEquals("闹钟 7:05 响铃", ShadowToast.getTextOfLatestToast());
        assertEquals(true, shadowOf(vibrator).isVibrating());
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
