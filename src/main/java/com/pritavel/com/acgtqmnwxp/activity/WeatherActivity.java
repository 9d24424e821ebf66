/*
 * Weather screen that puts a WeatherFragment into the host layout's container, under a top bar
 * whose back button closes the screen.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import com.evnelor.com.toolbox.fragment.WeatherFragment;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Weather screen: hosts WeatherFragment under a top bar.
 */
public class WeatherActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("天气");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new WeatherFragment()).commit();
    }
}
