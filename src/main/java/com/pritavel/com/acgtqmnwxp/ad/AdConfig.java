package com.pritavel.com.acgtqmnwxp.ad;

import android.content.Context;

/**
 * Ad stand-in: the ad network is not rebuilt here. These are the switches the screens read; no ad
 * is ever shown, and the personalised-ads choice is a stored preference (SetPersonalizedActivity).
 */
public class AdConfig {
    public static boolean adDisabled = false;
    public static int adType = 1;
    public static String umengAppKey = "";

    private static final String PREFS = "ad_config";
    private static final String PERSONALIZED = "personalized";

    /** Whether ads may be personalised: on until the user turns it off in SetPersonalizedActivity. */
    public static boolean isPersonalized(Context context) {
        // With nothing stored, ads count as personalised.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalized(Context context, boolean personalized) {
        // apply writes to disk in the background, but isPersonalized sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(PERSONALIZED, personalized).apply();
    }
}
