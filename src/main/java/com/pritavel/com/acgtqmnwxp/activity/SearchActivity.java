/*
 * Shows wallpaper search results in a two-column staggered grid. The tag query runs on a new
 * thread and the list is set back on the UI thread. A tap remembers the picture's URL and shows an
 * ad, and onAdClosed opens the preview for that URL.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.ImageAdapter;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

/**
 * Wallpaper search: the pictures whose tags hold the keyword, in the wallpaper grid; a tap previews
 * the picture after the ad.
 */
public class SearchActivity extends AdActivity {
    private ImageAdapter imageAdapter;
    /** 待预览的图片地址 */
    private String pendingImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("keyword");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("搜索：" + keyword);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        imageAdapter = new ImageAdapter();
        // The URL is kept in a field because the preview has to wait for the ad to close.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            pendingImageUrl = imageAdapter.getItem(position).content;
            showAd();
        });
        rv.setAdapter(imageAdapter);
        // The ContentDao query runs off the main thread; the adapter is touched only from
        // runOnUiThread.
        new Thread(() -> {
            List<DataModel> models = ContentDao.getStaticByTags(keyword);
            runOnUiThread(() -> imageAdapter.setList(models));
        }).start();
    }

    @Override
    protected void onAdClosed() {
        // An ad that closes with no pending URL opens nothing; clearing the URL after start means
        // each tap previews once.
        if (pendingImageUrl != null) {
            ImagePreview.getInstance().setContext(activity).setImage(pendingImageUrl)
                    .setShowCloseButton(true).setShowDownButton(true).start();
            pendingImageUrl = null;
        }
    }

    /** type: the kind of search; the wallpaper screens, its only callers, send 1. */
    public static void start(Context context, String keyword, int type) {
        // Only keyword goes into the Intent; initView reads it back for the query and the title.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }
}
