/*
 * Displays one image file: the Companion's start passes the path as the path extra, and initView
 * loads that file into iv_photo with Glide.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.io.File;

import jzfd.asskvif.cprzbkz.R;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Shows the photo at the path passed in through the "path" extra (a picture just taken or picked
 * on the photograph screen).
 */
public final class RecognitionActivity extends AdActivity {
    /**
     * The single instance through which other code calls start.
     */
    public static final RecognitionActivity.Companion Companion = new RecognitionActivity.Companion();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = this.findViewById(R.id.topBar);
        topBar.setTitle("照片");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RecognitionActivity.this.finish();
            }
        });
        String path = this.getIntent().getStringExtra("path");
        // Without a path extra the image view stays empty.
        if (path != null) {
            Glide.with(this).load(new File(path)).into((ImageView) this.findViewById(R.id.iv_photo));
        }
    }

    public static final class Companion {
        public final void start(Context context, String path) {
            // A null context starts nothing; otherwise Anko's helper builds the Intent with path
            // as a string extra and starts the activity.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{TuplesKt.to("path", path)});
            }
        }

        /**
         * The constructor is private, so the static field is the only Companion.
         */
        private Companion() {
        }
    }
}
