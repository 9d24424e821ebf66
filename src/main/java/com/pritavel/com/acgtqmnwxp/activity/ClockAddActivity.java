/*
 * Builds one ContentValues row from the picker, the repeat group and the vibrate switch. It
 * inserts the row into the clocks table of Items.db through a ClockDbHelper opened and closed for
 * this save, then shows a toast, posts the event and finishes.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.entity.ClockAddEvent;
import com.pritavel.com.acgtqmnwxp.service.ClockService;
import com.pritavel.com.acgtqmnwxp.support.ClockDbHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import jzfd.asskvif.cprzbkz.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds an alarm: a time, 每天 or 只响一次, vibrate or not. Saving stores an enabled row in the clocks
 * table, posts ClockAddEvent and closes.
 */
public class ClockAddActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private TimePicker timePicker;
    private RadioGroup repeatGroup;
    private CompoundButton vibrateSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_add;
    }

    @Override
    protected void initView() {
        topbar.setTitle("添加闹钟");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        timePicker = findViewById(R.id.clock_time_picker);
        // The 24-hour view makes getCurrentHour give 0 to 23, with no AM/PM choice to read.
        timePicker.setIs24HourView(true);
        repeatGroup = findViewById(R.id.clock_repeat);
        vibrateSwitch = findViewById(R.id.clock_vibrate);
        findViewById(R.id.clock_save).setOnClickListener(this::onSaveClicked);
        showBanner(bannerView);
    }

    private void onSaveClicked(View view) {
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        ContentValues values = new ContentValues();
        // The hour is left unpadded and the minute is padded to two digits: 7:05 becomes "7:05"
        // and 14:30 becomes "14:30".
        values.put("time", hour + ":" + (minute < 10 ? "0" + minute : "" + minute));
        // Any selection other than clock_repeat_once, including none, stores 每天.
        values.put("repeat", repeatGroup.getCheckedRadioButtonId() == R.id.clock_repeat_once
                ? ClockService.REPEAT_ONCE : "每天");
        // New clocks start switched on; isSwitchOn is stored as the integer 1, while ifVibrate is
        // the text "1" or "0".
        values.put("isSwitchOn", 1);
        values.put("ifVibrate", vibrateSwitch.isChecked() ? "1" : "0");
        values.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The database name and version 1 are passed on each save, and the helper is closed right
        // after the insert.
        ClockDbHelper dbHelper = new ClockDbHelper(context, "Items.db", null, 1);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.insert("clocks", null, values);
        dbHelper.close();
        showToast("添加成功");
        // Posted on the default EventBus before finish, so any ClockAddEvent subscriber learns
        // that a clock was added.
        EventBus.getDefault().post(new ClockAddEvent());
        finish();
    }
}
