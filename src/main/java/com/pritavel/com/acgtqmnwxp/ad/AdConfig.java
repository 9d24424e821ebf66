package com.pritavel.com.acgtqmnwxp.ad;

/**
 * Ad stand-in: the ad network is not rebuilt here. These are the switches the screens read; no ad
 * is ever shown, and the personalised-ads choice is a stored preference (SetPersonalizedActivity).
 */
public class AdConfig {
    public static boolean adDisabled = false;
    public static int adType = 1;
    public static String umengAppKey = "";
}
