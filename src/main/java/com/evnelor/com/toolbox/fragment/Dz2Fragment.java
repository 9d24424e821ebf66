/*
 * A fragment whose only work is loading a feed ad into its container when the view is set up.
 */
package com.evnelor.com.toolbox.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdFragment;

import jzfd.asskvif.cprzbkz.R;

public class Dz2Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dz2;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
    }

    /**
     * Nothing is deferred here, so this hook does nothing.
     */
    @Override
    protected void onLazyLoad() {
    }
}
