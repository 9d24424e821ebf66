/*
 * A stopwatch driven by a main-thread Handler: while it runs, tick redraws the time and reposts
 * itself every 100 ms. The count is elapsed plus the time since startedAt, so pausing folds the
 * current run into elapsed and stopping the posts loses no time.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.support.TimeFormatter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Stopwatch: start, pause and reset, showing minutes, seconds and tenths (mm:ss.S).
 */
public class TimerActivity extends AdActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TextView tvTime;
    private Button btnStart;
    /** Time counted before the current run, and when the current run started (0 when paused). */
    private long elapsed;
    private long startedAt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("秒表");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvTime = findViewById(R.id.tv_time);
        btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(v -> {
            // startedAt is 0 only while paused; elapsedRealtime counts from boot, so a running
            // stopwatch holds a non-zero start.
            if (startedAt == 0) {
                startedAt = SystemClock.elapsedRealtime();
                btnStart.setText("暂停");
                tick();
            } else {
                elapsed += SystemClock.elapsedRealtime() - startedAt;
                startedAt = 0;
                btnStart.setText("开始");
                // Removing the pending tick stops the redraws; the next start posts a fresh one,
                // so at most one tick chain runs.
                handler.removeCallbacks(tick);
                show(elapsed);
            }
        });
        findViewById(R.id.btn_reset).setOnClickListener(v -> {
            elapsed = 0;
            if (startedAt != 0) {
                // Resetting while running restarts the current run from now, so the stopwatch
                // keeps counting from 0.
                startedAt = SystemClock.elapsedRealtime();
            }
            show(0);
        });
    }

    private void tick() {
        show(elapsed + SystemClock.elapsedRealtime() - startedAt);
        handler.postDelayed(tick, 100);
    }

    private void show(long millis) {
        TimeFormatter formatter = TimeFormatter.getInstance();
        // For 125300 ms: 125300 / 60000 = 2 minutes, 125 % 60 = 5 seconds and 1253 % 10 = 3
        // tenths, giving 02:05.3; minutes don't wrap at 60.
        tvTime.setText(formatter.padTwoDigits((int) (millis / 60000)) + ":"
                + formatter.padTwoDigits((int) (millis / 1000 % 60)) + "." + millis / 100 % 10);
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating post so no tick runs after the activity is gone.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
