/*
 * Switches the camera flash between torch and off using the legacy Camera API, keeping one camera
 * handle in static fields behind a singleton. setFlash starts a thread for each request. That
 * thread either opens the camera and sets torch mode, or turns the flash off and releases the
 * camera, and then reports the result through FlashCallback.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/**
 * 通过相机的常亮模式开关闪光灯，操作在后台线程执行
 */
public class FlashlightController {
    public interface FlashCallback {
        void onResult(boolean result);
    }

    private static FlashlightController instance;
    /**
     * camera is set while the device camera is held and reset to null when it is released.
     * flashMode keeps the mode read when the camera opened, so releaseCamera can restore it.
     */
    private static Camera camera;
    private static Camera.Parameters parameters;
    private static String flashMode;

    private FlashlightController() {
    }

    public static FlashlightController getInstance() {
        if (instance == null) {
            instance = new FlashlightController();
        }
        return instance;
    }

    /**
     * Runs on a background thread, so the callback is called off the main thread. It gets whether
     * the switch worked: the camera is held while the torch is on and released once it is off.
     */
    private void applyFlash(boolean turnOn, FlashCallback callback) {
        if (turnOn) {
            turnOn();
        } else {
            turnOff();
        }

        // The result is true when the camera state matches the request: held after turning on,
        // released after turning off. A failed open during turn-on leaves camera null and gives
        // false.
        callback.onResult(turnOn == (camera != null));
    }

    private synchronized void closeCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private synchronized void openCamera() {
        try {
            camera = Camera.open();
            // A throwaway SurfaceTexture gives the preview a target, so startPreview can run
            // without a view on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
        if (camera != null) {
            parameters = camera.getParameters();
            flashMode = parameters.getFlashMode();
        }
        // Because flashMode is static, a value read on an earlier open survives a later failed
        // open. It falls back to off only when no mode was read.
        if (flashMode == null) {
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
        }
    }

    private synchronized void turnOn() {
        if (camera == null) {
            openCamera();
        }

        try {
            if (camera != null) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
        }
    }

    private synchronized void turnOff() {
        try {
            if (camera != null) {
                camera.stopPreview();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
            // Runs even when camera is null, where it does nothing. With a held camera it restores
            // the saved mode and releases the camera.
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
        }
    }

    private synchronized void releaseCamera() {
        try {
            if (camera != null) {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
        }
    }

    public void setFlash(boolean turnOn, FlashCallback callback) {
        // Each call gets its own thread. The synchronized helpers lock the single instance, so
        // overlapping requests switch the camera one after another.
        new Thread(() -> applyFlash(turnOn, callback)).start();
    }
}
