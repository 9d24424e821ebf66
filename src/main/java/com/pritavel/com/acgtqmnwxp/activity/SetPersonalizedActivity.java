/*
 * Mirrors the stored personalised-ads choice in a switch and writes every change back through
 * AdConfig as it happens.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdConfig;
import com.pritavel.com.acgtqmnwxp.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Personalised-ads setting: one switch showing the stored choice of the ad stand-in (AdConfig);
 * turning it stores the new choice at once.
 */
public class SetPersonalizedActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.switch_personalized)
    Switch switchPersonalized;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initView() {
        topBar.setTitle("个性化推荐设置").setTextColor(Color.BLACK);
        // The back arrow is an image button, and tapping it finishes the screen.
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(view ->
                onBackClick(view));

        // The stored value is set before the listener is attached, so showing it doesn't write it
        // back.
        switchPersonalized.setChecked(AdConfig.isPersonalized(context));
        // Each toggle is saved at once; there is no save or cancel step.
        switchPersonalized.setOnCheckedChangeListener((button, checked) -> AdConfig.setPersonalized(context, checked));
    }

    private void onBackClick(View view) {
        finish();
    }
}
