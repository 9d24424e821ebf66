/*
 * Drives four tool screens by clicking buttons and feeding inputs through Robolectric shadows:
 * keyed arithmetic on the calculator, sensor events for the compass, main-looper time for the
 * stopwatch, and a battery broadcast for the thermometer. The press and text helpers keep each
 * step to one line.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Clicks the buttons in the order given, as a user would key them.
     */
    private static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorWorksOutInKeyedOrderAndRefusesDivisionByZero() {
        CalculatorActivity calculator = Robolectric.setupActivity(CalculatorActivity.class);
        // Evaluated in keyed order: 12 / 5 = 2.4, then + 3.5 = 5.9, then × 2 = 11.8. Usual
        // precedence would give 2.4 + 7 = 9.4, so 11.8 shows strict left-to-right evaluation.
        press(calculator, R.id.btn_1, R.id.btn_2, R.id.btn_div, R.id.btn_5, R.id.btn_add, R.id.btn_3,
                R.id.btn_dot, R.id.btn_5, R.id.btn_mul, R.id.btn_2, R.id.btn_eq);
        assertEquals("11.8", text(calculator, R.id.tv_result));
        // Dividing the current result by 0 shows an error text instead of a number.
        press(calculator, R.id.btn_div, R.id.btn_0, R.id.btn_eq);
        assertEquals("不能除以0", text(calculator, R.id.tv_result));
        // After the error, 0 is left as the left operand: 0 − 4 = −4.
        press(calculator, R.id.btn_sub, R.id.btn_4, R.id.btn_eq);
        assertEquals("-4", text(calculator, R.id.tv_result));
    }

    @Test
    public void compassShowsTheHeadingOfTheSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the activity is set up, so they are present when it
        // registers its listeners.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
        // Gravity of 9.8 along +z only means the device lies flat, face up.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.8f}).build());
        // Flat, with magnetic north to the left of the top edge: the top points east.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{-22, 0, -40}).build());
        // The computed heading of 90 degrees must be shown together with the east label.
        assertEquals("90°", text(compass, R.id.tv_degree));
        assertEquals("东", text(compass, R.id.tv_direction));
    }

    @Test
    public void stopwatchStartsPausesAndResets() {
        TimerActivity timer = Robolectric.setupActivity(TimerActivity.class);
        press(timer, R.id.btn_start);
        // idleFor advances the looper clock by 61.5 seconds and runs the ticker's posts; the
        // second btn_start press then pauses. 61500 ms formats as minutes:seconds.tenths, 01:01.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(61500));
        press(timer, R.id.btn_start);
        assertEquals("01:01.5", text(timer, R.id.tv_time));
        // Three more seconds while paused must leave the display unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("01:01.5", text(timer, R.id.tv_time));
        press(timer, R.id.btn_reset);
        assertEquals("00:00.0", text(timer, R.id.tv_time));
    }

    @Test
    public void thermometerShowsTheBatteryTemperatureWithoutAnAmbientSensor() {
        TempActivity temp = Robolectric.setupActivity(TempActivity.class);
        // BatteryManager.EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 365 must be shown
        // as 36.5. The source label shows the battery was used because no ambient temperature
        // sensor was registered.
        temp.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("36.5℃", text(temp, R.id.tv_temp));
        assertEquals("电池温度", text(temp, R.id.tv_source));
    }
}
