/*
 * Article list fragment whose rows come from ArticleModel.getData1; a tapped article opens in
 * DetailActivity after an ad. onItemClick keeps the tapped article in pendingArticle and calls
 * showAd. onLazyLoad then posts openPendingDetail, which opens the article if one is set and then
 * clears it.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.DetailActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.Article1Adapter;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;

import jzfd.asskvif.cprzbkz.R;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private Article1Adapter articleAdapter;
    /** 待打开的文章 */
    private ArticleModel pendingArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The article data is fetched on the UI thread while the view is built, not on a worker
        // thread.
        articleAdapter = new Article1Adapter(ArticleModel.getData1());
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter,view,position)->onItemClick(adapter,view,position));
    }
    @Override
    protected void onLazyLoad() {
        flFeed.post(() -> openPendingDetail());
    }

    private void openPendingDetail() {
        if (pendingArticle != null) {
            DetailActivity.start(context, pendingArticle);
        }
        // Cleared after opening, so a later onLazyLoad with no new tap does nothing.
        pendingArticle = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingArticle = articleAdapter.getItem(position);
        showAd();
    }
}
