/*
 * Shows a block of text passed in under the "Content" extra, along with a banner set up by
 * AdActivity.showBanner. The screen closes at once when the extra is missing or empty.
 * Companion.start is the way in, and findCachedView looks up views lazily.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jzfd.asskvif.cprzbkz.R;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class BaikeActivity extends AdActivity {
    /**
     * Maps view ids to the views already found. It is created on the first lookup.
     */
    private HashMap viewCache;
    public static final BaikeActivity.Companion Companion = new BaikeActivity.Companion((DefaultConstructorMarker)null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BaikeActivity.this.finish();
            }
        }));
        String strContent = this.getIntent().getStringExtra("Content");
        // Both a null extra and an empty string count as no content.
        boolean hasContent = true;
        if (strContent == null || strContent.length() == 0) {
            hasContent = false;
        }

        if (!hasContent) {
            // With no content the screen closes without setting text or showing a banner.
            this.finish();
        } else {
            TextView contentView = (TextView)this.findCachedView(R.id.tv_content);
            contentView.setText(strContent);
            // The banner is set up only on the path where content exists. Both containers come
            // from this screen's layout.
            this.showBanner((FrameLayout)this.findCachedView(R.id.bannerLayout), (FrameLayout)this.findCachedView(R.id.adLayout));
        }
    }

    // Looks up a view by id, caching the result
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A view that findViewById did not find is cached as null, so it is searched for again on
        // the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        /**
         * The text is passed under the key "Content", the same key that initView reads. A null
         * context is ignored and nothing is started.
         */
        public final void start(Context context, String Content) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{TuplesKt.to("Content", Content)});
            }

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
