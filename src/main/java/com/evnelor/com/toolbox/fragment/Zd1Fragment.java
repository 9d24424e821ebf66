/*
 * Shows a feed ad, a horizontal bar of two article categories and a list of articles, and routes
 * taps through an ad step. A category tap loads a 15-item slice of ArticleModel.getData2() on a
 * background thread and hands it to the list on the UI thread. An article tap stores
 * selectedArticle and an image-button tap stores pendingViewId, and each is followed by showAd.
 * onLazyLoad then posts handlePendingClick, which opens the stored target and clears both fields.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.DetailActivity;
import com.pritavel.com.acgtqmnwxp.activity.PhotographActivity;
import com.pritavel.com.acgtqmnwxp.activity.TempActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.Article2Adapter;
import com.pritavel.com.acgtqmnwxp.adapter.Check1Adapter;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;

import java.util.Arrays;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class Zd1Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib1)
    ImageView qib1, qib2;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Article2Adapter articleAdapter;
    private ArticleModel selectedArticle;
    private Check1Adapter categoryAdapter;
    private List<ArticleModel> articles;
    /**
     * -1 means no button tap is waiting; otherwise this holds the id of qib1 or qib2.
     */
    private int pendingViewId = -1;
    private int currentCategory = 0;
    private String[] categoryNames;

    {
        // Instance initializer, run before the constructor body; the order of the two names
        // matches category indexes 0 and 1 in fetchArticles.
        categoryNames = new String[]{"百科", "保鲜技巧"};
    }

    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = articleAdapter.getItem(position);
        showAd();
    }

    private void loadArticlesAsync(int loadCategory) {
        new Thread(() -> fetchArticles(loadCategory)).start();
    }

    private void refreshArticles() {
        articleAdapter.setList(articles);
    }

    private void fetchArticles(int loadCategory) {
        List<ArticleModel> loadedArticles = ArticleModel.getData2();
        // Any category other than 0 or 1 keeps this full list.
        articles = loadedArticles;

        switch (loadCategory) {
            case 0:
                // Category 0 gets items 0 to 14 and category 1 gets items 15 to 29; subList
                // returns views backed by the list that getData2 returned.
                articles = ArticleModel.getData2().subList(0, 15);
                break;

            case 1:
                articles = ArticleModel.getData2().subList(15, 30);
                break;
        }

        // articles is set on the worker thread, and the adapter is updated only on the UI thread.
        activity.runOnUiThread(() -> refreshArticles());
    }

    // runs the click stored before the ad was shown
    private void handlePendingClick() {
        // A pending button takes priority: when pendingViewId is set, a stored article is cleared
        // without being opened.
        if (pendingViewId == -1) {
            if (selectedArticle != null) {
                DetailActivity.start(getContext(), selectedArticle);
            }
            selectedArticle = null;
            pendingViewId = -1;
            return;
        }

        // Ids other than qib1 and qib2 open nothing but are still cleared below.
        switch (pendingViewId) {
            case R.id.qib1:
                Intent intent = new Intent(getContext(), PhotographActivity.class);
                startActivity(intent);
                break;

            case R.id.qib2:
                intent = new Intent(getContext(), TempActivity.class);
                startActivity(intent);
                break;
        }

        selectedArticle = null;
        pendingViewId = -1;
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap position is used directly as the category index for fetchArticles.
        categoryAdapter.setCheckedPosition(position);
        loadArticlesAsync(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zd1;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        checkList.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        categoryAdapter = new Check1Adapter(Arrays.asList(categoryNames));
        checkList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) ->
                onCategoryClick(adapter, view, position));

        rv.setLayoutManager(new LinearLayoutManager(context));
        // The list first shows all of getData2(), and the load below then replaces it with the
        // category 0 slice.
        articleAdapter = new Article2Adapter(ArticleModel.getData2());
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) ->
                onArticleClick(adapter, view, position));
        loadArticlesAsync(currentCategory);
    }

    @Override
    protected void onLazyLoad() {
        // Posted so that the pending click is handled on the main thread after the current
        // lifecycle call.
        flFeed.post(() -> handlePendingClick());
    }

    @OnClick
    public void onClick(View view) {
        // Both image buttons land here; the stored id decides the screen later, in
        // handlePendingClick.
        pendingViewId = view.getId();
        showAd();
    }
}
