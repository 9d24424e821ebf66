/*
 * Shows a titled HTML article passed in through intent extras. start packs the title and content;
 * initView reads them back, sets the top bar title and hands the HTML to loadContent. A background
 * thread rewrites the markup with Jsoup. The result is posted back through the top bar, so the
 * loading dialog is hidden and the WebView is filled on the UI thread.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DbDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_db;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        topBar.setTitle(title);

        loadContent(content);

    }

    private void loadContent(String content) {
        // Stays up until the runnable posted from the worker thread hides it.
        showLoading("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                doc.getElementsByClass("single-content");

                Elements imgs = doc.getElementsByTag("img");
                for (Element img : imgs) {
                    img.removeAttr("style");
                    // Fits each image to the WebView width with proportional height, dropping any
                    // inline style first so it cannot override these attributes.
                    img.attr("width", "100%").attr("height", "auto");
                }

                Elements as = doc.getElementsByTag("a");
                for (Element a : as) {
                    // Without href, links show as inert text in the WebView.
                    a.removeAttr("href");
                }

                Elements expand = doc.getElementsByClass("reply-read");
                if (expand != null) {
                    // Removes every element carrying that class from the document.
                    expand.remove();
                }
                String html = doc.html();

                // View.post runs the runnable on the UI thread, which the WebView and the dialog
                // need.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative references in the HTML have no page to
                        // resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * Both extras are read back by initView under the same keys.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
