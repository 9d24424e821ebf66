/*
 * Checks the ICP page screen. It loads the URL from the icp_url string resource. Its top bar's
 * right image steps back in WebView history while there is history, and finishes the screen once
 * there is none. The shadow WebView's setCanGoBack decides which branch each tap takes.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class IcpActivityTest {

    @Test
    public void loadsIcpPageAndBackWalksHistoryThenCloses() {
        IcpActivity activity = Robolectric.buildActivity(IcpActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.icp_url), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(web).setCanGoBack(false);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(activity.isFinishing());
    }
}
