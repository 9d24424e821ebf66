package com.pritavel.com.acgtqmnwxp.entity;

import com.pritavel.com.acgtqmnwxp.App;

import jzfd.asskvif.cprzbkz.R;

/**
 * The app's distribution channel, as the channel string resource names it.
 */
public class ChannelIdConfig {

    public static String getValue() {
        // Read on every call; App.getInstance() must already be set.
        return App.getInstance().getString(R.string.channel);
    }
}
