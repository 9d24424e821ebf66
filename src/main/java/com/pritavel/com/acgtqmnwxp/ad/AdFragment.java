package com.pritavel.com.acgtqmnwxp.ad;

import android.view.ViewGroup;

import com.pritavel.com.acgtqmnwxp.base.BaseFragment;

/**
 * Ad stand-in: the ad network is not rebuilt here. Showing an ad shows nothing and reports it
 * closed at once, so onLazyLoad runs the action the page stored before asking; banner and feed
 * containers stay empty.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Calls onLazyLoad directly, so it runs again even after BaseFragment's once-only first-show
     * call.
     */
    protected void showAd() {
        onLazyLoad();
    }

    protected void showBanner(ViewGroup... containers) {
    }

    protected void showFeedAd(ViewGroup container) {
    }
}
