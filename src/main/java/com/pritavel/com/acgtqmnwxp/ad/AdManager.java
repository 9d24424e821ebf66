package com.pritavel.com.acgtqmnwxp.ad;

import android.app.Activity;

/**
 * Ad stand-in: the ad network is not rebuilt here. An interstitial "shows" nothing and is reported
 * closed at once, so the action waiting for it runs straight away.
 */
public class AdManager {
    /**
     * One shared instance, also returned by getInstance.
     */
    public static final AdManager INSTANCE = new AdManager();
    private Activity activity;
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Runs afterAd at once on the calling thread; the stored activity and autoShow are not
     * consulted.
     */
    public void runAfterAd(Activity activity, Runnable afterAd) {
        afterAd.run();
    }
}
