/*
 * Works out the time from now until the next occurrence of a given hour and minute, ignoring
 * seconds, and returns it as a Chinese string meaning "ringing in H hours M minutes".
 */
package com.pritavel.com.acgtqmnwxp.support;

import java.util.Calendar;

public class AlarmCountdown {

    private Calendar calendar;
    private int hour;
    private int minute;

    public String getTimeUntil(int hourX, int minuteX) {
        int M, H;
        long timeInMillis = System.currentTimeMillis();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // If the target hour is earlier than now, it falls on the next day. For example, at 22:50
        // with a target of 7:10, H = 24 - 22 + 7 = 9. Because 10 <= 50, one hour is borrowed,
        // giving 8 hours 20 minutes.
        if (hourX < hour) {
            H = 24 - hour + hourX;
            if (minuteX <= minute) {
                H--;
                M = 60 - minute + minuteX;
            } else
                M = minuteX - minute;
        } else if (hourX > hour) {
            H = hourX - hour;
            if (minuteX <= minute) {
                H--;
                M = 60 - minute + minuteX;
            } else
                M = minuteX - minute;
        } else {
            if (minuteX > minute) {
                H = 0;
                M = minuteX - minute;
            } else {
                H = 23;
                M = 60 - minute + minuteX;
            }
        }
        // Borrowing with equal minutes leaves M = 60, and this folds it back into an hour. So the
        // current time itself gives 24 hours 0 minutes, and 7:10 to 8:10 gives 1 hour 0 minutes.
        if (M == 60) {
            H++;
            M = 0;
        }
        return H + "小时" + M + "分钟后响铃";
    }
}
