/*
 * Runs a camera capture screen. Once the camera and storage permissions are held, it shows a
 * TextureView preview driven by a CameraController and lets the user tap to focus, toggle the
 * flash, take a picture or pick an existing picture. The cameraController field doubles as the
 * authorization state: it stays null until a permission check or grant creates and starts it, and
 * several handlers show a prompt instead of acting while it is null. Both result paths, a photo
 * reported through onPhotoTaken and a picture returned by the media launcher, pass a file path to
 * RecognitionActivity and finish this screen. Views come from a lazily built id-to-view cache, and
 * onDestroy stops the preview and then releases the controller.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;

import com.pritavel.com.acgtqmnwxp.App;
import jzfd.asskvif.cprzbkz.R;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.view.camera.CameraFocusView;
import com.pritavel.com.acgtqmnwxp.view.camera.CameraController;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.permission.PermissionUtils;

import lib.permission.util.PermissionChecker;

import java.util.HashMap;

@SuppressLint("all")
public final class PhotographActivity extends AdActivity implements CameraController.CameraCallback {
    /**
     * Null until permissions are confirmed and a controller is created and started; the listeners
     * test it for null to tell whether the camera is usable.
     */
    private CameraController cameraController;
    /**
     * Registered in initView; its result callback forwards the first picked item's path.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickMediaLauncher;
    /**
     * Maps view ids (boxed ints) to views found once through findViewById; created on first use by
     * findViewCached.
     */
    private HashMap viewCache;

    /**
     * The static helpers below let the anonymous listener classes read and replace the controller
     * and launcher, and show errors, through the activity reference they hold.
     */
    public static final CameraController getCameraController(PhotographActivity activity) {
        return activity.cameraController;
    }

    public static final ActivityResultLauncher getPickMediaLauncher(PhotographActivity activity) {
        return activity.pickMediaLauncher;
    }

    public static final void setCameraController(PhotographActivity activity, CameraController controller) {
        activity.cameraController = controller;
    }

    /**
     * Forwards to showError with the view that triggered the action.
     */
    public static final void showMessage(PhotographActivity activity, View view, String message) {
        activity.showError(view, message);
    }

    /**
     * Both permissions must be granted; the second check runs only when the camera one passes.
     */
    private final boolean hasPermissions() {
        return PermissionChecker.isGranted(context, "android.permission.CAMERA") && PermissionChecker.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Wires close, tap-to-focus and shutter; initView calls it after the flash and gallery
     * listeners are set.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final void bindListeners() {
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Without a controller there is nothing to close, so the user is prompted to grant
                // permission instead.
                if (PhotographActivity.getCameraController(PhotographActivity.this) == null) {
                    PhotographActivity.showMessage(PhotographActivity.this, view, "请先授权");
                    return;
                }
                CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                if (controller != null) {
                    controller.close();
                }
            }
        });
        ((CameraFocusView) findViewCached(R.id.camera_focus_view)).setOnTouchListener(new View.OnTouchListener() {

            // Hides the focus indicator once the camera has finished focusing
            public final class FocusFinished implements Runnable {

                /**
                 * Clears the focus indicator that startFocus drew on the same CameraFocusView.
                 */
                public final void onFinished() {
                    ((CameraFocusView) PhotographActivity.this.findViewCached(R.id.camera_focus_view)).finishFocus();
                }

                @Override
                public void run() {
                    onFinished();
                }
            }

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Focus starts once per touch and not again on move or up.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch before the controller exists only shows the permission prompt, and
                    // no focus is drawn.
                    if (PhotographActivity.getCameraController(PhotographActivity.this) == null) {
                        PhotographActivity.showMessage(PhotographActivity.this, view, "请先授权");
                    } else {
                        ((CameraFocusView) PhotographActivity.this.findViewCached(R.id.camera_focus_view)).startFocus(event.getX(), event.getY());
                        CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                        if (controller != null) {
                            CameraFocusView focusView = (CameraFocusView) PhotographActivity.this.findViewCached(R.id.camera_focus_view);
                            // The controller gets the view's size together with the touch point,
                            // so it can place the touch within the preview; a new FocusFinished is
                            // handed over as the Runnable that clears the indicator.
                            controller.focus(focusView.getWidth(), focusView.getHeight(), event.getX(), event.getY(), new FocusFinished());
                        }
                    }
                }
                // Returning true consumes ACTION_DOWN, which keeps later move and up events of the
                // same gesture coming to this listener even though they are ignored.
                return true;
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_photograph)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (PhotographActivity.getCameraController(PhotographActivity.this) == null) {
                    PhotographActivity.showMessage(PhotographActivity.this, view, "请先授权");
                    return;
                }
                CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                if (controller != null) {
                    controller.takePicture();
                }
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Closes the controller only when one exists; with none, the click does nothing.
                CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                if (controller != null) {
                    controller.close();
                }
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_photograph)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Asks the controller to capture; the outcome arrives later through onPhotoTaken
                // or onCaptureError.
                CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                if (controller != null) {
                    controller.takePicture();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return jzfd.asskvif.cprzbkz.R.layout.activity_photograph;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                PhotographActivity.this.finish();
            }
        });
        // AndroidX requires activity-result registration before the activity reaches STARTED, so
        // this must not move into a click handler.
        this.pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<com.quexin.pickmedialib.PickerMediaResult>() {

            @Override
            public final void onActivityResult(com.quexin.pickmedialib.PickerMediaResult result) {
                // A cancelled pick (isPicker false) leaves the screen open and unchanged.
                if (result.isPicker()) {
                    RecognitionActivity.Companion companion = RecognitionActivity.Companion;
                    PhotographActivity photographActivity = PhotographActivity.this;
                    // Only the first item of the result list is used, so a successful pick is
                    // expected to return at least one item.
                    Object media = result.getResultData().get(0);
                    companion.start(photographActivity, ((MediaModel) media).getPath());
                    PhotographActivity.this.finish();
                }
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_photo)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Picking from the gallery is also gated on the camera controller existing, so it
                // needs permission first.
                if (PhotographActivity.getCameraController(PhotographActivity.this) == null) {
                    PhotographActivity.showMessage(PhotographActivity.this, view, "请先授权");
                    return;
                }
                ActivityResultLauncher launcher = PhotographActivity.getPickMediaLauncher(PhotographActivity.this);
                if (launcher != null) {
                    // picture() configures the parameter before launch; the launcher was
                    // registered earlier in initView.
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.picture();
                    launcher.launch(parameter);
                }
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_flash)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Stays false when there is no controller, which forces the button to the
                // deselected state.
                boolean flashOn = false;
                ImageButton imageButton = (QMUIAlphaImageButton) PhotographActivity.this.findViewCached(R.id.qib_flash);
                CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                if (controller != null) {
                    ImageButton imageButton2 = (QMUIAlphaImageButton) PhotographActivity.this.findViewCached(R.id.qib_flash);
                    // Requests the opposite of the button's current state and keeps the state
                    // setFlashOn returns. Example: the button is not selected, so true is
                    // requested; if true comes back, the button becomes selected.
                    flashOn = controller.setFlashOn(!imageButton2.isSelected());
                }
                imageButton.setSelected(flashOn);
                AppCompatImageButton appCompatImageButton = (QMUIAlphaImageButton) PhotographActivity.this.findViewCached(R.id.qib_flash);
                // The icon follows the selection state just set: selected shows
                // ic_photograph_flash, otherwise ic_photograph_flash_f.
                if (appCompatImageButton.isSelected()) {
                    ((QMUIAlphaImageButton) PhotographActivity.this.findViewCached(R.id.qib_flash)).setImageResource(jzfd.asskvif.cprzbkz.R.mipmap.ic_photograph_flash);
                } else {
                    ((QMUIAlphaImageButton) PhotographActivity.this.findViewCached(R.id.qib_flash)).setImageResource(jzfd.asskvif.cprzbkz.R.mipmap.ic_photograph_flash_f);
                }
            }
        });
        // Runs after the flash and gallery listeners are bound and before the permission branch,
        // so the controls are wired whichever branch runs.
        bindListeners();
        // With permissions present, the preview becomes visible and the permission prompt and
        // start button are hidden before the controller starts.
        if (hasPermissions()) {
            findViewCached(R.id.texture_view).setVisibility(View.VISIBLE);
            findViewCached(R.id.tv_permission).setVisibility(View.GONE);
            findViewCached(R.id.qib_start).setVisibility(View.GONE);
            findViewCached(R.id.qib_photograph).setVisibility(View.VISIBLE);
            TextureView textureView = (TextureView) findViewCached(R.id.texture_view);
            // `this` is passed to start as the CameraCallback, so results come back to
            // onCaptureError and onPhotoTaken.
            cameraController = new CameraController(this, textureView);
            cameraController.start(this);
        } else {
            ((TextView) findViewCached(R.id.tv_permission)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // The prompt text and both permissions go to PermissionUtils.request, and only onGranted()
                    // brings up the preview.
                    PermissionUtils.request(PhotographActivity.this, App.getInstance().getString(jzfd.asskvif.cprzbkz.R.string.permission_camera_storage), new PermissionUtils.Callback() {

                        @Override
                        public final void onGranted() {
                            // Same view switch and controller start as the already-granted branch,
                            // but run only after the request succeeds.
                            PhotographActivity.this.findViewCached(R.id.texture_view).setVisibility(View.VISIBLE);
                            PhotographActivity.this.findViewCached(R.id.tv_permission).setVisibility(View.GONE);
                            PhotographActivity.this.findViewCached(R.id.qib_start).setVisibility(View.GONE);
                            PhotographActivity.this.findViewCached(R.id.qib_photograph).setVisibility(View.VISIBLE);
                            PhotographActivity photographActivity = PhotographActivity.this;
                            TextureView textureView = (TextureView) photographActivity.findViewCached(R.id.texture_view);
                            // Assigns through the static setter because this code runs inside
                            // nested anonymous classes.
                            PhotographActivity.setCameraController(photographActivity, new CameraController(photographActivity, textureView));
                            CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                            if (controller != null) {
                                controller.start(PhotographActivity.this);
                            }
                        }
                    }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
                }
            });
        }
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_start)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The start button uses the same request, prompt string and permission pair as the
                // permission text, and it is wired whether or not permissions were already held.
                PermissionUtils.request(PhotographActivity.this, App.getInstance().getString(jzfd.asskvif.cprzbkz.R.string.permission_camera_storage), new PermissionUtils.Callback() {

                    @Override
                    public final void onGranted() {
                        PhotographActivity.this.findViewCached(R.id.texture_view).setVisibility(View.VISIBLE);
                        PhotographActivity.this.findViewCached(R.id.tv_permission).setVisibility(View.GONE);
                        PhotographActivity.this.findViewCached(R.id.qib_start).setVisibility(View.GONE);
                        PhotographActivity.this.findViewCached(R.id.qib_photograph).setVisibility(View.VISIBLE);
                        PhotographActivity photographActivity = PhotographActivity.this;
                        TextureView textureView = (TextureView) photographActivity.findViewCached(R.id.texture_view);
                        PhotographActivity.setCameraController(photographActivity, new CameraController(photographActivity, textureView));
                        CameraController controller = PhotographActivity.getCameraController(PhotographActivity.this);
                        if (controller != null) {
                            controller.start(PhotographActivity.this);
                        }
                    }
                }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }

    @Override
    protected void onStartCamera() {
        // The base hook runs first; the camera is started only if both permissions are held by
        // now.
        super.onStartCamera();
        if (hasPermissions()) {
            findViewCached(R.id.texture_view).setVisibility(View.VISIBLE);
            findViewCached(R.id.tv_permission).setVisibility(View.GONE);
            findViewCached(R.id.qib_start).setVisibility(View.GONE);
            findViewCached(R.id.qib_photograph).setVisibility(View.VISIBLE);
            TextureView textureView = (TextureView) findViewCached(R.id.texture_view);
            // A new controller is assigned here, replacing any reference already in the field.
            cameraController = new CameraController(this, textureView);
            cameraController.start(this);
        }
    }

    // Looks up a view by id and caches it for later calls
    public View findViewCached(int id) {
        // Created on the first lookup, so the cache costs nothing until a view is needed.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored as well, but get returns null for it, so that id is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCaptureError() {
        // Capture failures are shown anchored on the top bar, since no view triggered them.
        showError((QMUITopBarLayout) findViewCached(R.id.topBar), "拍摄异常！");
    }

    @Override
    public void onPhotoTaken(String path) {
        // The captured photo's path goes to the same RecognitionActivity entry point that the
        // gallery pick uses.
        RecognitionActivity.Companion.start(this, path);
        // Finishing means going back from recognition skips this camera screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraController cameraController2 = this.cameraController;
        if (cameraController2 != null) {
            // The preview is stopped before the controller is released, and each call is skipped
            // when no controller was ever created.
            cameraController2.stopPreview();
        }
        CameraController cameraController3 = this.cameraController;
        if (cameraController3 != null) {
            cameraController3.release();
        }
    }
}
