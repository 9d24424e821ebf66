/*
 * onStartCommand is the one entry point. It rings first when the intent carries ACTION_RING, then
 * calls scheduleClocks, so the requery sees a switch that ring just turned off. The in-memory
 * scheduled list links scheduling and cancelling: scheduleClocks cancels every id it holds,
 * requeries the switched-on rows and refills it, and onDestroy cancels them again. Each alarm is a
 * PendingIntent back to this service whose request code is the row id, so one row maps to one
 * pending alarm.
 */
package com.pritavel.com.acgtqmnwxp.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import com.pritavel.com.acgtqmnwxp.support.ClockDbHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps the enabled alarms of the clocks table (Items.db) scheduled with AlarmManager while it
 * runs. A firing alarm starts it again with ACTION_RING and the row's id: it rings, vibrates when
 * the row's ifVibrate is "1", and schedules the alarms again for their next time (an alarm set to
 * 只响一次 is switched off instead).
 */
public class ClockService extends Service {
    /**
     * Set on every alarm's PendingIntent and checked in onStartCommand to tell a firing alarm
     * apart from a plain start.
     */
    public static final String ACTION_RING = "com.pritavel.com.acgtqmnwxp.action.RING_CLOCK";
    public static final String EXTRA_ID = "id";
    public static final String REPEAT_ONCE = "只响一次";

    /**
     * Ids whose alarms this instance registered; they are held only in memory and rebuilt on each
     * scheduleClocks.
     */
    private final List<Integer> scheduled = new ArrayList<Integer>();
    private ClockDbHelper dbHelper;
    private Ringtone ringtone;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The table layout behind "clocks" comes from ClockDbHelper; this service only queries and
        // updates the rows.
        dbHelper = new ClockDbHelper(this, "Items.db", null, 1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent, so the null
        // check is needed before reading the action.
        if (intent != null && ACTION_RING.equals(intent.getAction())) {
            // A missing extra gives -1; no row matches it, so ring returns without sounding.
            ring(intent.getIntExtra(EXTRA_ID, -1));
        }
        // Runs after every start, including a ring, so a repeating alarm gets its next day's time
        // and a one-time alarm switched off in ring drops out.
        scheduleClocks();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps alarms from starting the service again once it has been stopped.
        cancelScheduled((AlarmManager) getSystemService(ALARM_SERVICE));
        if (ringtone != null) {
            ringtone.stop();
        }
        dbHelper.close();
        super.onDestroy();
    }

    private void scheduleClocks() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling first means a row switched off or deleted since the last run loses its
        // pending alarm.
        cancelScheduled(alarmManager);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.query("clocks", new String[]{"id", "time"}, "isSwitchOn=?",
                new String[]{"1"}, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            // Expects H:mm text; for example "7:30" splits into hour 7 and minute 30.
            String[] time = cursor.getString(1).split(":");
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(System.currentTimeMillis());
            at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
            at.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            // A time not later than now moves to tomorrow: at 08:00, an alarm set for 07:30 is
            // scheduled for 07:30 the next day. An alarm ringing exactly on its minute also moves
            // to the next day, which is how repeating alarms roll forward.
            if (at.getTimeInMillis() <= System.currentTimeMillis()) {
                at.add(Calendar.DAY_OF_YEAR, 1);
            }
            PendingIntent operation = ringIntent(id);
            // On Android 12 and later, without exact-alarm permission the inexact set is used,
            // which the system may deliver late.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), operation);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), operation);
            }
            scheduled.add(id);
        }
        cursor.close();
    }

    private void cancelScheduled(AlarmManager alarmManager) {
        for (int id : scheduled) {
            alarmManager.cancel(ringIntent(id));
        }
        scheduled.clear();
    }

    /**
     * The row id is the request code, so each row gets its own PendingIntent and cancel matches
     * the one made when scheduling. FLAG_UPDATE_CURRENT refreshes the extras, and FLAG_IMMUTABLE
     * is required on Android 12 and later.
     */
    private PendingIntent ringIntent(int id) {
        Intent intent = new Intent(this, ClockService.class).setAction(ACTION_RING).putExtra(EXTRA_ID, id);
        return PendingIntent.getService(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A row deleted since its alarm was set does not ring.
     */
    private void ring(int id) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor cursor = database.query("clocks", new String[]{"time", "repeat", "ifVibrate"}, "id=?",
                new String[]{String.valueOf(id)}, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String time = cursor.getString(0);
        String repeat = cursor.getString(1);
        String ifVibrate = cursor.getString(2);
        cursor.close();
        // Switching a one-time alarm off here, before scheduleClocks runs, keeps it from being
        // scheduled again.
        if (REPEAT_ONCE.equals(repeat)) {
            ContentValues values = new ContentValues();
            values.put("isSwitchOn", 0);
            database.update("clocks", values, "id=?", new String[]{String.valueOf(id)});
        }
        // Stops a ringtone still playing from an earlier alarm so two do not overlap.
        if (ringtone != null) {
            ringtone.stop();
        }
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            ringtone.play();
        }
        if ("1".equals(ifVibrate)) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Waits 0 ms, then vibrates 800 ms and pauses 600 ms, three pulses in all (3.6 s); -1
            // means no repeat.
            long[] pattern = {0, 800, 600, 800, 600, 800};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
            } else {
                vibrator.vibrate(pattern, -1);
            }
        }
        Toast.makeText(this, "闹钟 " + time + " 响铃", Toast.LENGTH_LONG).show();
    }
}
