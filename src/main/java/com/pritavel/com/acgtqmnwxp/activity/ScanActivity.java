/*
 * Runs the camera preview on a SurfaceView and decodes preview frames until one holds a QR code.
 * Control goes from surfaceCreated through the camera permission to openCamera, and then to
 * onPreviewFrame for each frame; the first decoded text is returned to the caller and the screen
 * finishes. releaseCamera lets the camera go on success, on open failure, when the surface is
 * destroyed and in onDestroy.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pritavel.com.acgtqmnwxp.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.permission.PermissionUtils;

import jzfd.asskvif.cprzbkz.R;

/**
 * Scans the receiver's QR code and returns its text as the ipAddress extra (RESULT_OK). The camera
 * preview frames are decoded with ZXing core, in place of the scanning library's own capture.
 */
@SuppressWarnings("deprecation")
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader serves all frames and is reset after each attempt, so nothing from one frame
     * carries into the next.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("扫一扫");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SurfaceView) findViewById(R.id.surface_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // The camera opens only once permission is granted; only onGranted is handled, so a
        // refusal leaves the preview empty.
        PermissionUtils.request(this, "扫描二维码需要相机权限", new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                openCamera(holder);
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            // Camera.open takes the first back-facing camera; a rotation of 90 turns its landscape
            // preview upright on a portrait screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            showToast("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback first stops further onPreviewFrame calls; setting camera to
            // null makes repeated calls do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The preview data starts with the Y plane, so the whole frame is read as luminance, with
        // no crop and no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Releases first so no further frame is decoded and returned a second time, then hands
            // back the text as ipAddress.
            releaseCamera();
            setResult(RESULT_OK, new Intent().putExtra("ipAddress", text));
            finish();
        } catch (ReaderException e) {
            // no readable QR code in this frame: wait for the next one
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
