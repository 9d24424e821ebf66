/*
 * start must come first: it opens the camera, applies sizes, rotation and focus mode, then makes
 * this instance the TextureView's surface listener, and the preview begins either at once or when
 * the surface appears. focus, setFlashOn and takePicture act on that open camera and return early
 * without one. takePicture hands the JPEG bytes to a worker thread, and save posts back to the
 * main thread to restart the preview, clear the taking flag and report. The static current field
 * is shared by all instances; close or release frees the camera and that slot.
 */
package com.pritavel.com.acgtqmnwxp.view.camera;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.pritavel.com.acgtqmnwxp.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Drives the back camera (android.hardware.Camera) for the photograph screen: opens it on start,
 * shows its preview in the TextureView once the view's surface is there, focuses on a touched
 * point, switches the flash, and saves a taken picture as a JPEG under the app's pictures folder.
 */
public class CameraController implements TextureView.SurfaceTextureListener {
    /**
     * onPhotoTaken is always posted to the main thread; onCaptureError runs either there or
     * directly inside the method that failed.
     */
    public interface CameraCallback {
        void onCaptureError();

        void onPhotoTaken(String path);
    }

    /** The controller holding the camera; a newer one takes it over, since only one may hold it. */
    private static CameraController current;

    private final Activity activity;
    private final TextureView textureView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraCallback callback;
    private Camera camera;
    /**
     * Worked out once in start and reused by area to map touches, so it matches the screen
     * rotation at the time start ran.
     */
    private int displayOrientation;
    /**
     * True from a successful takePicture call until save's posted runnable clears it; it blocks a
     * second capture meanwhile.
     */
    private boolean taking;

    public CameraController(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    public void start(CameraCallback callback) {
        this.callback = callback;
        // release also clears current, because it still points at that other instance; this one
        // then takes the slot.
        if (current != null && current != this) {
            current.stopPreview();
            current.release();
        }
        current = this;
        try {
            // The no-argument open takes the first back-facing camera and returns null when the
            // device has none.
            camera = Camera.open();
            if (camera == null) {
                callback.onCaptureError();
                return;
            }
            displayOrientation = orientation();
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            // Picks by pixel count alone, so 1920x1080 (2,073,600) wins over 1280x720 (921,600)
            // whatever the view's aspect ratio.
            Camera.Size preview = largest(parameters.getSupportedPreviewSizes());
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
            Camera.Size picture = largest(parameters.getSupportedPictureSizes());
            if (picture != null) {
                parameters.setPictureSize(picture.width, picture.height);
            }
            // The saved JPEG gets the same angle as the preview, so photos come out upright like
            // the preview.
            parameters.setRotation(displayOrientation);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Any failure while opening or configuring frees the camera. The listener is not
            // registered, so no preview starts.
            e.printStackTrace();
            release();
            callback.onCaptureError();
            return;
        }
        // Registered only after the camera is set up, so onSurfaceTextureAvailable always finds a
        // configured camera.
        textureView.setSurfaceTextureListener(this);
        // When the surface already exists, the available callback does not fire again, so the
        // preview has to start here.
        if (textureView.isAvailable()) {
            startPreview(textureView.getSurfaceTexture());
        }
    }

    /**
     * Focuses (and meters) on the touched point of a view of the given size; onFinished runs on
     * the main thread when the camera has finished focusing, or at once without a camera.
     */
    public void focus(int width, int height, float x, float y, Runnable onFinished) {
        // A zero or negative size cannot be mapped into camera coordinates, so onFinished runs at
        // once and the caller is not left waiting.
        if (camera == null || width <= 0 || height <= 0) {
            onFinished.run();
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Weight 1000 is the highest the camera accepts, and the same single area serves both
            // focus and metering.
            List<Camera.Area> areas = Collections.singletonList(new Camera.Area(area(width, height, x, y), 1000));
            // A maximum of 0 means the camera does not support that kind of area, so it is
            // skipped.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            // Stops any focus still running so the new autoFocus starts from the new areas.
            camera.cancelAutoFocus();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focused) {
                    // The success flag is ignored: onFinished runs whether or not focus locked,
                    // and posting puts it on the main thread.
                    mainHandler.post(onFinished);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
            onFinished.run();
        }
    }

    /** Takes a picture; the saved file's path or a capture error comes back through the callback. */
    public void takePicture() {
        // A tap while a picture is still being saved is dropped with no callback.
        if (taking) {
            return;
        }
        if (camera == null) {
            callback.onCaptureError();
            return;
        }
        taking = true;
        try {
            // The shutter and raw callbacks are null, so only the JPEG data comes back. The camera
            // stops its preview after taking, and save restarts it.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    // The file write runs on a new thread so the main thread is not blocked by
                    // disk I/O.
                    new Thread(() -> save(data)).start();
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Cleared here because no save will run to clear it, so the next attempt can go ahead.
            taking = false;
            callback.onCaptureError();
        }
    }

    /** Switches the flash and returns whether it is on now, as the camera reports it. */
    public boolean setFlashOn(boolean on) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes == null) {
                return false;
            }
            // Torch is preferred over flash-on. For example, on=true with modes [off, on] selects
            // on, while on=false always asks for off.
            String mode = Camera.Parameters.FLASH_MODE_OFF;
            if (on && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                mode = Camera.Parameters.FLASH_MODE_TORCH;
            } else if (on && modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                mode = Camera.Parameters.FLASH_MODE_ON;
            }
            // When the chosen mode is not in the list, the parameters are left as they were.
            if (modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
            // Reads back the mode instead of trusting the request; a camera that refuses both
            // torch and on gives false.
            String now = camera.getParameters().getFlashMode();
            return Camera.Parameters.FLASH_MODE_TORCH.equals(now) || Camera.Parameters.FLASH_MODE_ON.equals(now);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Closes the camera: the preview stops and the camera is let go. */
    public void close() {
        // Stops the preview before releasing, so the camera is not freed while still streaming.
        stopPreview();
        release();
    }

    public void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        // Setting camera to null makes later calls see no camera and return early; calling release
        // twice does nothing the second time.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // Clears the shared slot only if it still points here, so releasing an older controller
        // leaves a newer one's claim alone.
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself once the preview
        // has stopped.
        stopPreview();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void startPreview(SurfaceTexture surface) {
        // Null after a failed start or after close, when there is nothing to show.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            callback.onCaptureError();
        }
    }

    /** Writes the JPEG off the main thread, then reports on the main thread. */
    private void save(byte[] data) {
        // The name comes from the current time in milliseconds, for example IMG_ followed by the
        // millis and .jpg. The taking flag keeps a second capture from starting while this one
        // saves.
        File file = new File(App.getInstance().getPicturesPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // saved is assigned in two branches, so it is not effectively final; this copy is what the
        // lambda can capture.
        boolean ok = saved;
        mainHandler.post(() -> {
            // Reset on the main thread, where the taking check is expected to run; the camera may
            // have been released meanwhile, hence the null check.
            taking = false;
            if (camera != null) {
                try {
                    camera.startPreview();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            if (ok) {
                callback.onPhotoTaken(file.getAbsolutePath());
            } else {
                callback.onCaptureError();
            }
        });
    }

    /** The preview turns with the screen so that it stands upright (back camera). */
    private int orientation() {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // The mounting angle is read from camera 0, the one opened in start, and stays 90 when the
        // device reports no cameras.
        int sensor = 90;
        if (Camera.getNumberOfCameras() > 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            sensor = info.orientation;
        }
        // For example, sensor 90 with the screen at rotation 0 gives 90, and with rotation 270
        // gives (90 - 270 + 360) % 360 = 180.
        return (sensor - degrees + 360) % 360;
    }

    /** A 200 x 200 area around the touched point, in the camera's -1000..1000 coordinates. */
    private Rect area(int width, int height, float x, float y) {
        // Builds the camera-to-view mapping (rotate, scale 2000 units to the view's size, shift to
        // its centre) and inverts it to map the touch back. For a 1000x2000 view at angle 0, a
        // touch at (500, 1000) maps to (0, 0), giving -100..100 on both axes.
        Matrix matrix = new Matrix();
        matrix.postRotate(displayOrientation);
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        RectF rect = new RectF(point[0] - 100, point[1] - 100, point[0] + 100, point[1] + 100);
        // Edges are clamped to -1000..1000, so near a border the area shrinks: a centre at 950
        // gives 850..1000.
        return new Rect(clamp(rect.left), clamp(rect.top), clamp(rect.right), clamp(rect.bottom));
    }

    private static int clamp(float value) {
        return Math.round(Math.max(-1000, Math.min(1000, value)));
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Only a strictly larger size replaces the current best, so a tie keeps the first.
                // A null or empty list returns null, and the caller keeps the camera's default.
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }
}
