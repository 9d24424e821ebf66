package com.pritavel.com.acgtqmnwxp.view.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jzfd.asskvif.cprzbkz.R;

/**
 * Lies over the camera preview and takes its touches; while the camera focuses it shows a focus
 * ring centred on the touched point.
 */
public class CameraFocusView extends FrameLayout {
    private final ImageView ring;

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring is 72 dp square, turned into pixels: at density 2.0 that is 144 px.
        int size = Math.round(72 * getResources().getDisplayMetrics().density);
        ring = new ImageView(context);
        ring.setImageResource(R.mipmap.ic_camera_focus);
        ring.setVisibility(View.GONE);
        addView(ring, new LayoutParams(size, size));
    }

    public void startFocus(float x, float y) {
        // Translation moves the top-left corner, so half the size is taken off to centre the ring:
        // 144 px touched at (300, 400) sits at (228, 328).
        ring.setTranslationX(x - ring.getLayoutParams().width / 2f);
        ring.setTranslationY(y - ring.getLayoutParams().height / 2f);
        ring.setVisibility(View.VISIBLE);
    }

    public void finishFocus() {
        ring.setVisibility(View.GONE);
    }
}
