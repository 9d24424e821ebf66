package com.pritavel.com.acgtqmnwxp.ad;

import android.view.ViewGroup;

import com.pritavel.com.acgtqmnwxp.base.BaseActivity;

/**
 * Ad stand-in: the ad network is not rebuilt here. Showing an ad shows nothing and reports it
 * closed at once, so onAdClosed runs the action the screen stored before asking; banner and feed
 * containers stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * onAdClosed runs before showAd returns, so the pending action must be stored before the call.
     */
    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showBanner(ViewGroup... containers) {
    }

    protected void showFeedAd(ViewGroup container) {
    }
}
