/*
 * Grants the camera permission, then taps the lamp image twice. The first tap must set camera 0's
 * flash mode to torch and show the "on" mipmap. The second must leave torch mode and show the
 * "off" mipmap. waitForIcon bridges the delay between each tap and the icon change.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ImageView;

import com.pritavel.com.acgtqmnwxp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class FlashlightActivityTest {

    @Test
    public void lampTogglesTorchAndIcon() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        FlashlightActivity activity = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ImageView lamp = activity.findViewById(R.id.p);
        lamp.performClick();
        waitForIcon(lamp, R.mipmap.ic_flashlight_on);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Camera.open(0).getParameters().getFlashMode());
        assertEquals(R.mipmap.ic_flashlight_on, shadowOf(lamp.getDrawable()).getCreatedFromResId());
        lamp.performClick();
        waitForIcon(lamp, R.mipmap.ic_flashlight_off);
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, Camera.open(0).getParameters().getFlashMode());
        assertEquals(R.mipmap.ic_flashlight_off, shadowOf(lamp.getDrawable()).getCreatedFromResId());
    }

    /** The torch is switched on a background thread; waits a little for its answer. */
    private static void waitForIcon(ImageView lamp, int icon) throws InterruptedException {
        // Polls up to 50 times at 100 ms, five seconds in all, and stops as soon as the drawable
        // comes from the wanted resource. On timeout it returns silently, leaving the assertions
        // that follow to report the failure.
        for (int i = 0; i < 50 && shadowOf(lamp.getDrawable()).getCreatedFromResId() != icon; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
