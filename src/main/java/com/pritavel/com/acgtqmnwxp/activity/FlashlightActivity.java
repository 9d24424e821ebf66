/*
 * Torch screen with a close button and a switch image. A tap on the switch toggles the torch when
 * the camera permission is granted; otherwise it first asks for the permission and toggles from
 * the grant callback. flashlightOff records the state the controller last reported as switched,
 * and the icon changes only from the controller's success callback. Views are looked up through a
 * lazy id-to-view cache. Leaving the screen with the torch on toggles it off.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.base.BaseActivity;
import com.pritavel.com.acgtqmnwxp.support.FlashlightController;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.permission.PermissionUtils;

import lib.permission.util.PermissionChecker;

import java.util.HashMap;

import jzfd.asskvif.cprzbkz.R;

public final class FlashlightActivity extends AdActivity {
    /**
     * Created on first use by findCachedView; its keys are boxed view ids.
     */
    private HashMap viewCache;
    /**
     * Starts true, matching a torch that is off when the screen opens.
     */
    private boolean flashlightOff = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initView() {
        QMUIAlphaImageButton qmuiAlphaImageButton = (QMUIAlphaImageButton) findCachedView(R.id.m);
        qmuiAlphaImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FlashlightActivity.this.finish();
            }
        });
        ImageView imageView = (ImageView) findCachedView(R.id.p);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The permission is checked again on every tap, so a later revoke routes the tap
                // back to the request.
                if (PermissionChecker.isGranted(FlashlightActivity.getContext(FlashlightActivity.this), "android.permission.CAMERA")) {
                    FlashlightActivity.this.toggleTorch();
                } else {
                    PermissionUtils.request(FlashlightActivity.getBaseActivity(FlashlightActivity.this), "手电筒", new PermissionUtils.Callback() {
                        @Override
                        public final void onGranted() {
                            // The toggle runs from the grant callback only.
                            FlashlightActivity.this.toggleTorch();
                        }
                    }, "android.permission.CAMERA");
                }

            }
        });
    }

    private final void toggleTorch() {
        // Passes the current flag, then flips it in the callback only when the switch worked, so
        // the flag and icon follow the hardware.
        FlashlightController.getInstance().setFlash(this.flashlightOff, new FlashlightController.FlashCallback() {
            @Override
            public final void onResult(boolean success) {
                if (!success) {
                    return;
                }
                flashlightOff = !flashlightOff;
                // After the flip, true shows the off icon and false shows the on icon.
                if (flashlightOff) {
                    ((ImageView) findCachedView(R.id.p)).setImageResource(R.mipmap.ic_flashlight_off);
                } else {
                    ((ImageView) findCachedView(R.id.p)).setImageResource(R.mipmap.ic_flashlight_on);
                }
            }
        });
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result from findViewById is also stored, but get returns null for it, so that id
        // is looked up again next time.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns the torch off on exit; the callback updates the flag and icon only if the
        // controller reports success.
        if (!this.flashlightOff) {
            this.toggleTorch();
        }
    }

    /**
     * Static accessors expose private state and the context fields to the anonymous listeners.
     * getBaseActivity casts the activity field, so it relies on that field holding a BaseActivity.
     */
    public static final BaseActivity getBaseActivity(FlashlightActivity target) {
        return (BaseActivity) target.activity;
    }

    public static final Context getContext(FlashlightActivity target) {
        return target.context;
    }

    public static final boolean isFlashlightOff(FlashlightActivity target) {
        return target.flashlightOff;
    }

    public static final void toggleTorchFor(FlashlightActivity target) {
        target.toggleTorch();
    }

    public static final void setFlashlightOff(FlashlightActivity target, boolean off) {
        target.flashlightOff = off;
    }
}
