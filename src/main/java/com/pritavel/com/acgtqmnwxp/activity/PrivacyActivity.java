/*
 * Shows the privacy policy or the user agreement in a WebView, chosen by the integer "type" extra
 * that start puts in the intent. Each loader asks the policy endpoint for a page and loads the
 * remote page when the response code is 200. Otherwise, or on a request error, it falls back to a
 * bundled asset HTML file. After every page finishes loading, two JavaScript calls put the company
 * name and the app name into the page.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.base.BaseActivity;
import com.pritavel.com.acgtqmnwxp.entity.ChannelIdConfig;
import com.pritavel.com.acgtqmnwxp.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import jzfd.asskvif.cprzbkz.R;

/**
 * 隐私政策 / 用户协议页面
 * 优先加载服务端返回的地址，失败时加载 assets/下的html文件
 * 页面加载完成后通过js函数替换公司名和APP名
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the setCompany and textModify calls made after each page
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //替换网页中html指定的js函数,分别替换公司名字
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    // The value the script returns is ignored.
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
                //替换网页中html指定的js函数,分别替换APP名字
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
        // Only 0 selects the privacy policy, so any other type, negatives included, selects the
        // user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    /**
     * 隐私政策加载
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // The umengid value tells the endpoint which document is wanted; channelId comes from
        // ChannelIdConfig.
        RxHttpNoBodyParam request = RxHttp.get("api/getPolicyInfo");
        request.add("umengid", "jzfd.asskvif.cprzbkz");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers the result on the main thread, bound to this activity's
        // lifecycle, so the WebView can be touched in the callbacks.
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        // Also hides the indicator here after onNext has already done so; hiding
                        // it twice is expected.
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel result) {
                        System.out.println("onNext: " + result);
                        hideLoading();
                        // Only code 200 uses the remote page, built from the base address plus the
                        // returned page path; any other code loads the bundled asset.
                        if (result.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + result.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still shows content by loading the bundled privacy
                        // policy asset.
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * 用户协议加载
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpNoBodyParam request = RxHttp.get("api/getPolicyInfo");
        // Differs from the privacy request only by the ".UserRule" suffix on umengid.
        request.add("umengid", "jzfd.asskvif.cprzbkz.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel result) {
                        System.out.println("onNext: " + result);
                        hideLoading();
                        // Same rule as the privacy loader: code 200 loads the remote page, any
                        // other code loads the bundled user_agreement.html.
                        if (result.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + result.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        // On error, falls back to the bundled user agreement asset.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }
}
