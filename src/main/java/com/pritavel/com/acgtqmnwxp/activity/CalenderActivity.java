/*
 * Puts a new CalenderFragment into R.id.container of activity_host each time initView runs; the
 * back button finishes the activity.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import com.evnelor.com.toolbox.fragment.CalenderFragment;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Calendar notes screen: hosts CalenderFragment under a top bar.
 */
public class CalenderActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("日历记事");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Uses replace rather than add, so a fragment already in container is removed and only one
        // calendar is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new CalenderFragment()).commit();
    }
}
