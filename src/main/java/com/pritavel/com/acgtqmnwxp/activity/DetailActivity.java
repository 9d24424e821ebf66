/*
 * Shows an article whose title and address arrive in a serialized ArticleModel. initView sets the
 * title and fetches HTML through ContentFetcher.getHtml on the calling thread. loadContent then
 * rewrites that HTML with Jsoup on a worker thread and posts the result to the WebView through the
 * top bar. Any exception during the rewrite is turned into an error message posted to the UI
 * thread in place of the page.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;
import com.pritavel.com.acgtqmnwxp.support.ContentFetcher;
import com.pritavel.com.acgtqmnwxp.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Requires a "model" extra from start; without it the cast gives null and model.title
        // throws.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        // The fetch finishes before the worker thread starts; only the parsing runs off this
        // thread.
        loadContent(ContentFetcher.getHtml(model.url));
    }

    private void loadContent(String content) {
        showLoading("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);

                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        // Images span the full width and their height scales with it. Inline style
                        // is dropped first so it cannot override this.
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    Elements as = doc.getElementsByTag("a");
                    for (Element a : as) {
                        // Links lose their targets, so tapping them does nothing.
                        a.removeAttr("href");
                    }

                    Elements expand = doc.getElementsByClass("reply-read");
                    if (expand != null) {
                        expand.remove();
                    }

                    String html = doc.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Both branches hide the loading dialog before showing a result.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showError(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * ArticleModel must be Serializable for putExtra; initView reads it back under the "model"
     * key.
     */
    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
