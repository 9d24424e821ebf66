/*
 * Shows a temperature in Celsius from one of two sources, picked once in initView: the ambient
 * temperature sensor, or, when getDefaultSensor finds none, the battery status broadcast. onResume
 * and onPause register and unregister whichever source was picked, and both sources feed show.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Thermometer: the temperature Android reports - the ambient temperature sensor when the device
 * has one, else the battery's temperature.
 */
public class TempActivity extends AdActivity implements SensorEventListener {
    private SensorManager sensorManager;
    /**
     * Null when the device has no ambient temperature sensor; this choice fixes the source for the
     * whole screen.
     */
    private Sensor ambient;
    private TextView tvTemp;
    private TextView tvSource;
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        // A reading of 312 shows as 31.2℃, and a missing extra gives 0.0℃.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The battery reports tenths of a degree Celsius.
            show(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f, "电池温度");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("温度计");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvTemp = findViewById(R.id.tv_temp);
        tvSource = findViewById(R.id.tv_source);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        ambient = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ambient != null) {
            sensorManager.registerListener(this, ambient, SensorManager.SENSOR_DELAY_UI);
        } else {
            // ACTION_BATTERY_CHANGED is sticky, so the last battery status arrives as soon as the
            // receiver is registered, not only at the next change.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same test as onResume, so each pause undoes exactly what the resume registered.
        if (ambient != null) {
            sensorManager.unregisterListener(this);
        } else {
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The ambient sensor's first value is already in degrees Celsius.
        show(event.values[0], "环境温度");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void show(float celsius, String source) {
        // Locale.ROOT keeps a point as the decimal separator, with one decimal place: 23.46 shows
        // as 23.5℃.
        tvTemp.setText(String.format(java.util.Locale.ROOT, "%.1f℃", celsius));
        tvSource.setText(source);
    }
}
