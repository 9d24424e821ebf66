/*
 * Shows a web page whose address comes from a string resource, under a top bar with a back button.
 * initView wires the back button and title, takes the WebView's settings, configures them through
 * initWebSettings, then loads the page. Back presses step back through the WebView history and
 * finish the activity only when there is no earlier page.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class IcpActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    /**
     * Assigned from webView in initView; initWebSettings needs it set first.
     */
    private WebSettings webSettings;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    private void initWebSettings() {
        // 设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUserAgentString("User-Agent:Android");
        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不加载缓存内容
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //保存密码
        webSettings.setSavePassword(true);
        //是否可以缩放
        webSettings.setSupportZoom(true);
        //显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // Asks the WebView to keep columns no wider than the screen where possible while the wide
        // viewport follows the page's own viewport width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

    }

    private void onBackClick(View view) {
        handleBack();
    }

    @Override
    protected void handleBack() {
        super.handleBack();
        // The activity closes only once no earlier page is left in the WebView history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initView() {
        // topBar and webView are used directly here, so the ButterKnife binding must already be
        // done when initView runs.
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image)
                .setOnClickListener(this::onBackClick);
        // enableSlowWholeDocumentDraw exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统")
                .setTextColor(Color.BLACK);
        webSettings = webView.getSettings();
        initWebSettings();
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(App.getInstance().getString(R.string.icp_url));

    }
}
