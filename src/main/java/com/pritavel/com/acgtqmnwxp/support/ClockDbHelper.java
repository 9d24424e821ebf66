/*
 * SQLite helper that creates the clocks table, with one row per entry holding its time, repeat
 * setting, on/off flag, vibrate setting and creation time.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClockDbHelper extends SQLiteOpenHelper {

    public ClockDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                         int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. The id is assigned by autoincrement.
        db.execSQL("create table clocks (" +
                "id integer primary key autoincrement, " +
                "time string," +
                "repeat string, " +
                "isSwitchOn int,  " +
                "ifVibrate String," +
                "create_time string)");
    }

    /**
     * Does nothing, so raising the version number keeps the existing table and its rows as they
     * are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
