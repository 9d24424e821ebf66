/*
 * Pins the clock to a fixed day and time so countdown texts can be checked as exact strings.
 * setNow is also used by other tests to compute expected trigger times.
 */
package com.pritavel.com.acgtqmnwxp.support;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pritavel.com.acgtqmnwxp.support")
public class AlarmCountdownTest {

    /**
     * The time is pushed into SystemClock, which Robolectric controls, so code in the instrumented
     * package sees this moment as now. The same millis are returned for building expected values.
     */
    public static long setNow(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        now.set(2099, Calendar.MARCH, 5, hour, minute, 0);
        now.set(Calendar.MILLISECOND, 0);
        SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
        return now.getTimeInMillis();
    }

    @Test
    public void countsDownFromNow() {
        setNow(10, 30);
        AlarmCountdown countdown = new AlarmCountdown();
        assertEquals("20小时40分钟后响铃", countdown.getTimeUntil(7, 10));
        assertEquals("21小时10分钟后响铃", countdown.getTimeUntil(7, 40));
        assertEquals("1小时50分钟后响铃", countdown.getTimeUntil(12, 20));
        assertEquals("2小时0分钟后响铃", countdown.getTimeUntil(12, 30));
        assertEquals("0小时15分钟后响铃", countdown.getTimeUntil(10, 45));
        // A time earlier than now rolls to the next day: 10:10 after 10:30 gives 23 h 40 min.
        assertEquals("23小时40分钟后响铃", countdown.getTimeUntil(10, 10));
        // A time equal to now counts as a full day ahead, not zero.
        assertEquals("24小时0分钟后响铃", countdown.getTimeUntil(10, 30));
    }
}
