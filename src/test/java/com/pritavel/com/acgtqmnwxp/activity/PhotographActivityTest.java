/*
 * Tests the camera screen. Without camera permission, the buttons show a tip dialog and the
 * preview stays hidden until a granted permission result arrives. With permission granted before
 * launch, the test toggles the flash, shows the focus marker on touch until the autofocus
 * callback, and takes a shot. The shot writes a file off the main thread, then starts
 * RecognitionActivity with the file's path and finishes. tipText reads the first TextView text
 * found in a dialog.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.view.camera.CameraFocusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class PhotographActivityTest {

    @Test
    public void withoutPermissionButtonsAskUntilGranted() {
        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        // The photo button pressed without permission must show the authorization tip, not take a
        // picture.
        activity.findViewById(R.id.qib_photo).performClick();
        assertEquals("请先授权", tipText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals(View.GONE, activity.findViewById(R.id.texture_view).getVisibility());

        // Robolectric records the permission request but never answers it. The test therefore
        // grants CAMERA, adds the external dir, and calls onRequestPermissionsResult itself; 0 is
        // PackageManager.PERMISSION_GRANTED.
        activity.findViewById(R.id.qib_start).performClick();
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.texture_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qib_start).getVisibility());
        // The camera controller exists only once the preview has been started.
        assertTrue(PhotographActivity.getCameraController(activity) != null);
    }

    @Test
    public void grantedShotOpensRecognitionWithSavedFile() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard"); // all-files access is then allowed by the app ops
        PhotographActivity activity = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.texture_view).getVisibility());
        View flash = activity.findViewById(R.id.qib_flash);
        flash.performClick();
        assertTrue(flash.isSelected());

        CameraFocusView focus = activity.findViewById(R.id.camera_focus_view);
        // Without a layout pass the view has no size. At 600 by 800, a touch at 300,400 lands
        // exactly in the centre.
        focus.layout(0, 0, 600, 800);
        long now = SystemClock.uptimeMillis();
        focus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 400, 0));
        assertEquals(View.VISIBLE, focus.getChildAt(0).getVisibility());
        // The controller's private "camera" field is read by reflection so its Robolectric shadow
        // can fire a successful autofocus callback.
        Camera camera = ReflectionHelpers.getField(PhotographActivity.getCameraController(activity), "camera");
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        // Hiding the focus marker is handled on the main looper, so the looper is idled before
        // checking it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, focus.getChildAt(0).getVisibility());

        activity.findViewById(R.id.qib_photograph).performClick();
        Intent next = null;
        // The loop polls at most 50 times at 100 ms each, about 5 seconds, idling the looper each
        // time. If no activity starts in that window, next stays null and the assertion below
        // throws.
        for (int i = 0; i < 50 && next == null; i++) { // the photo is written on a background thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(RecognitionActivity.class.getName(), next.getComponent().getClassName());
        File photo = new File(next.getStringExtra("path"));
        assertTrue(photo.exists());
        // The photo must sit directly in the app's pictures directory.
        assertEquals(App.getInstance().getPicturesPath(), photo.getParent());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search that returns the text of the first TextView met, even an empty one, or
     * null when there is none. The dialog's tip is therefore expected to be its first TextView.
     */
    private static String tipText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = tipText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
