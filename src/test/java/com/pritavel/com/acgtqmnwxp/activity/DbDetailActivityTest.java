/*
 * Reads the novel "盗墓小说 4" from LitePal, starts the detail screen through its static start helper,
 * and checks the title bar and the HTML handed to the WebView. In that HTML the image points at a
 * packaged asset at full width, the link keeps only a bare anchor, and neither "href",
 * "reply-read" nor "回复后阅读全文" remains.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pritavel.com.acgtqmnwxp.entity.XsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DbDetailActivityTest {

    @Test
    public void showsTitleAndCleanedHtml() throws Exception {
        XsModel novel = LitePal.where("name = ?", "盗墓小说 4").findFirst(XsModel.class);
        Activity host = Robolectric.setupActivity(Activity.class);
        // Starting from a plain Activity lets the launching intent be captured and fed to
        // buildActivity unchanged.
        DbDetailActivity.start(host, novel.name, novel.content);
        DbDetailActivity activity = Robolectric.buildActivity(DbDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView.LoadDataWithBaseURL page = null;
        // The page arrives asynchronously, so the test polls up to 50 times at 20 ms, about one
        // second. Each poll runs the main looper and stops as soon as loadDataWithBaseURL has been
        // called.
        for (int i = 0; i < 50 && page == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
        }
        assertEquals(novel.name, activity.topBar.getTitleView().getText().toString());
        String html = page.data;
        assertTrue(html, html.contains("<img src=\"file:///android_asset/novel/4.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(html, html.contains("<a>原文</a>"));
        assertFalse(html, html.contains("href") || html.contains("reply-read") || html.contains("回复后阅读全文"));
    }
}
