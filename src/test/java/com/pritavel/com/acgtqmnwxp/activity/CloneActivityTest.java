package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pritavel.com.acgtqmnwxp.support.AppState;
import java.util.*;
import jzfd.asskvif.cprzbkz.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Send path: choose pictures, scan the receiver's QR code, start the transmission screen. */
@RunWith(RobolectricTestRunner.class)
public class CloneActivityTest {

    @Test
    public void pickedFilesGoToTheScannedAddress() throws Exception {
        CloneActivity clone = Robolectric.buildActivity(CloneActivity.class).setup().get();
        clone.findViewById(R.id.ib_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, clone.findViewById(R.id.cl_new).getVisibility());
        clone.findViewById(R.id.ib_select_file).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        // getNextStartedActivityForResult returns the request record; its intent is kept so the
        // result can be matched to this request.
        Intent pick = shadowOf(clone).getNextStartedActivityForResult().intent;
        assertEquals(50, pick.getIntExtra("max", 0));
        // The result carries "requestCode" 3 and a "paths" list as extras inside the returned
        // intent.
        shadowOf(clone).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("requestCode", 3)
                .putStringArrayListExtra("paths", new ArrayList<>(List.of("/sdcard/a.jpg", "/sdcard/b.jpg"))));

        Intent scan = shadowOf(clone).getNextStartedActivityForResult().intent;
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // NV21 worked size: 640×480 = 307200 luma bytes plus half as many chroma bytes, 460800 in
        // all. Filling with 255 makes a white background, and only the luma part is painted.
        byte[] frame = new byte[640 * 480 * 3 / 2]; // the camera's NV21 preview frame
        Arrays.fill(frame, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode("127.0.0.1", BarcodeFormat.QR_CODE, 300, 300);
        for (int i = 0; i < 300 * 300; i++) {
            // Pixel i of the 300×300 code goes to row i/300+90 and column i%300+170. That centres
            // it: 90 rows above and below in 480, and 170 columns on each side in 640. Dark
            // modules become luma 0.
            frame[(i / 300 + 90) * 640 + i % 300 + 170] = code.get(i % 300, i / 300) ? 0 : (byte) 255;
        }
        // The frame is handed straight to the scanner's preview callback, together with a camera
        // from Camera.open().
        scanner.onPreviewFrame(frame, Camera.open());
        shadowOf(clone).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Intent send = shadowOf(clone).getNextStartedActivity();
        assertEquals(TransmissionActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(3, send.getIntExtra("mode", 0));
        assertEquals("127.0.0.1", AppState.sendAddress);
        assertEquals("b.jpg", AppState.sendList.get(1).getName());
        assertTrue(clone.isFinishing());
    }
}
