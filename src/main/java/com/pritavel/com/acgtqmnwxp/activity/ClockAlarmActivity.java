/*
 * Alarm screen that shows a ticking clock, the saved alarms from the SQLite "clocks" table, and a
 * countdown to the earliest enabled alarm. initView opens the database, loads the rows into the
 * list shared with ClockAdapter, starts a 100 ms timer for the clock text, and restarts
 * ClockService. Deleting an alarm goes through a confirm dialog. Adding one goes through an ad and
 * then ClockAddActivity. onResume and the ClockAddEvent handler reload the rows, and the event
 * handler also restarts the service. onDestroy cancels the timer and closes the database helper.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.ClockAdapter;
import com.pritavel.com.acgtqmnwxp.service.ClockService;
import com.pritavel.com.acgtqmnwxp.support.AlarmCountdown;
import com.pritavel.com.acgtqmnwxp.support.ClockDbHelper;
import com.pritavel.com.acgtqmnwxp.support.ServiceUtils;
import com.pritavel.com.acgtqmnwxp.ad.AdManager;
import com.pritavel.com.acgtqmnwxp.entity.ClockAddEvent;
import com.pritavel.com.acgtqmnwxp.entity.ClockBean;
import com.pritavel.com.acgtqmnwxp.view.ClockListView;
import com.pritavel.com.acgtqmnwxp.view.ConfirmDialog;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jzfd.asskvif.cprzbkz.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockAlarmActivity extends AdActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.clock_list)
    ClockListView clockList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Opened in initView; read by loadClocks and written by deleteClock.
     */
    private SQLiteDatabase database;
    /**
     * Cleared and refilled in place by loadClocks, never reassigned, and followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<ClockBean> clocks = new ArrayList<ClockBean>();
    private ClockAdapter adapter;
    private ClockDbHelper dbHelper;
    private Timer timer = new Timer();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss EEE");
    /**
     * Time of the earliest enabled alarm; loadClocks recomputes both values on every call.
     */
    private int minute = 24;
    private int hour = 0;


    /**
     * Deletes by row id, then reloads the list and the countdown; it returns 1 regardless of how
     * many rows were deleted, so callers show the success toast after every confirm.
     */
    private int deleteClock(ClockBean clock) {
        database.delete("clocks", "id=?", new String[]{clock.getId() + ""});
        loadClocks();
        adapter.notifyDataSetChanged();
        return 1;
    }

    private void loadClocks() {
        clocks.clear();
        // 24 means no enabled alarm found yet
        hour = 24;
        minute = 0;
        // Reads every row with no ordering, so list positions follow the table's storage order.
        Cursor cursor = database.query("clocks", null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ClockBean clock = new ClockBean(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("time")),
                    cursor.getString(cursor.getColumnIndex("repeat")),
                    cursor.getInt(cursor.getColumnIndex("isSwitchOn")),
                    cursor.getString(cursor.getColumnIndex("ifVibrate")),
                    cursor.getString(cursor.getColumnIndex("create_time")));
            Log.i("8989", "initDatabase: " + clock.toString());
            clocks.add(clock);
            Log.i("ClockActivity", clocks.toString());
        }
        cursor.close();

        // Picks the smallest enabled time of day. With enabled "07:30" and "06:45" and a disabled
        // "05:00", it ends at 6:45. Both parts are parsed before the enabled check, so a time that
        // is not "H:mm" throws NumberFormatException even for disabled rows.
        for (ClockBean clock : clocks) {
            int clockHour = Integer.parseInt(clock.getTime().split(":")[0]);
            int clockMinute = Integer.parseInt(clock.getTime().split(":")[1]);
            if (clock.getIsSwitchOn() != 1) {
                continue;
            }
            if (clockHour < hour) {
                hour = clockHour;
                minute = clockMinute;
                continue;
            }
            if (clockHour == hour) {
                if (clockMinute < minute) {
                    hour = clockHour;
                    minute = clockMinute;
                    continue;
                }
            }
        }
        // hour stays 24 only when no enabled alarm was seen, since parsed hours are assumed to be
        // 0 to 23.
        if (hour != 24) {
            tvClock.setText(new AlarmCountdown().getTimeUntil(hour, minute));
        } else {
            tvClock.setText("暂无闹钟");
        }
    }

    /**
     * 重新加载闹钟并重启服务
     */
    private void restartClockService() {
        // Stops and then starts ClockService so it starts again after the list has been reloaded.
        loadClocks();
        adapter.notifyDataSetChanged();
        activity.stopService(new Intent(context, ClockService.class));
        activity.startService(new Intent(context, ClockService.class).putExtra("flag", "ClockAlaractivity"));
    }

    /**
     * Runs after an ad closes. Code 2 opens ClockAddActivity through AdManager, and the pending
     * code is cleared whatever its value.
     */
    private void handlePendingAction() {
        if (pendingAction == 2) {
            AdManager.INSTANCE.runAfterAd(activity, () -> {
                Intent intent = new Intent(context, ClockAddActivity.class);
                startActivity(intent);
            });


        }

        pendingAction = -1;
    }


    private void onBackClick(View view) {

        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock;
    }

    @Override
    protected void initView() {


        topBar.setTitle("闹钟");


        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        {


            showFeedAd(fl_feed);


        }

        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/fonts08.ttf");
        tvTime.setTypeface(typeFace);
        tvClock.setTypeface(typeFace);


        // Timer threads cannot touch views, so each tick posts the text update to the UI thread;
        // the null check skips the update once the view field is gone.
        TimerTask tickTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTime != null) {
                            tvTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), timeFormat));
                        }

                    }
                });

                Log.i("8989", "run: ");
            }
        };

        // Starts at once and repeats every 100 ms until onDestroy cancels the timer.
        timer.schedule(tickTask, 0, 100);

        // Checked by fully qualified class name, so this string must match ClockService's real
        // name or a second start is issued.
        if (!ServiceUtils.isServiceRunning(context, "com.pritavel.com.acgtqmnwxp.service.ClockService")) {
            activity.startService(new Intent(context, ClockService.class).putExtra("flag", "ClockAlaractivity"));
        }
        // Database file "Items.db" at schema version 1; the helper is kept so onDestroy can close
        // it.
        dbHelper = new ClockDbHelper(context, "Items.db", null, 1);
        database = dbHelper.getWritableDatabase();
        loadClocks();
        adapter = new ClockAdapter(context, clocks);
        clockList.setAdapter(adapter);

        clockList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press refuses to delete the first two rows and returns false so the event
                // is not consumed.
                if (position == 0 || position == 1) {
                    Toast.makeText(activity, "默认闹钟不能删除", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(context, R.style.CustomDialog, "您确定删除吗", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean isOk) {
                            if (isOk) {
                                // Uses the position captured when the dialog opened; deleteClock
                                // reloads the list afterwards.
                                if (deleteClock(clocks.get(position)) == 1) {
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                }

                                dialog.dismiss();
                            }

                        }

                    });
                    dialog.setTitleText("提示");
                    dialog.show();
                    return true;
                }
            }

        });
        // A plain tap also offers deletion, without the first-two-rows check that long press
        // applies.
        clockList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConfirmDialog dialog = new ConfirmDialog(context, R.style.CustomDialog, "您确定删除吗", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean isOk) {
                        if (isOk) {
                            if (deleteClock(clocks.get(position)) == 1) {
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            }

                            dialog.dismiss();
                        }

                    }

                });
                dialog.setTitleText("提示");
                dialog.show();
            }
        });
        //更新服务
        restartClockService();

    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        // Deferred with post so the pending action runs after the ad-closing callback returns.
        clockList.post(this::handlePendingAction);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 100 ms tick so no further updates are posted after the screen is destroyed.
        timer.cancel();
        // Closes the alarm database opened in initView.
        dbHelper.close();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads so rows and countdown reflect changes made while another screen was in front.
        loadClocks();
        adapter.notifyDataSetChanged();
    }


    @OnClick(androidx.appcompat.R.id.add)
    public void onClick(View view) {
        // Only the add button sets code 2, but an ad is shown for every click routed here.
        if (view.getId() == androidx.appcompat.R.id.add) {
            pendingAction = 2;
        }

        showAd();
    }
    /**
     * -1 means nothing is waiting for the ad to close.
     */
    private int pendingAction = -1; // 2=新增

    /**
     * Delivered on the main thread, so the list and views can be updated directly; the service is
     * restarted with a different flag value from restartClockService.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addClock(ClockAddEvent event) {
        loadClocks();
        adapter.notifyDataSetChanged();
        activity.stopService(new Intent(activity, ClockService.class));
        activity.startService(new Intent(activity, ClockService.class).putExtra("flag", "ClockActivity"));

    }
}
