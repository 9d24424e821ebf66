/*
 * Shows the device heading by keeping the latest accelerometer and magnetic field readings. On
 * every sensor event it combines them into a rotation matrix and turns its azimuth into degrees
 * and a compass point. Both sensors are listened to only between onResume and onPause.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Compass: the heading worked out from the accelerometer and the magnetic field sensor, in degrees
 * from north and as one of eight directions.
 */
public class CompassActivity extends AdActivity implements SensorEventListener {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    /**
     * Each array holds the latest reading of its sensor, copied out of the event so it stays until
     * the other sensor reports; the flags stay false until the first reading arrives.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private TextView tvDegree;
    private TextView tvDirection;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("指南针");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvDegree = findViewById(R.id.tv_degree);
        tvDirection = findViewById(R.id.tv_direction);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // No heading is shown until both sensors have reported, and none when getRotationMatrix
        // returns false, for example while the device is in free fall.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth, in radians from -π to π, becomes -180 to 180 degrees and then 0 to 359:
            // -90 gives 270.
            int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
            tvDegree.setText(degree + "°");
            // Adding 22 centres each 45-degree sector on its direction: 270 gives 292 / 45 = 6, 西;
            // 340 gives 362 % 360 = 2, so index 0, 北.
            tvDirection.setText(DIRECTIONS[((degree + 22) % 360) / 45]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
