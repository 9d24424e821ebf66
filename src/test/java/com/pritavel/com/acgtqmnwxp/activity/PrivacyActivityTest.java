/*
 * For type 0 and type 1, starts the privacy screen and waits for its WebView to load a URL. Each
 * type is expected to end on the matching bundled asset page with the loading dialog closed. Once
 * the page finishes, the screen must evaluate textModify with the app name. The test also checks
 * that the asset defines both JavaScript functions.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import jzfd.asskvif.cprzbkz.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void failedRequestLoadsBundledPage() throws Exception {
        // The array is indexed by the type extra: 0 selects the privacy policy and 1 the user
        // agreement.
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        for (int type = 0; type < 2; type++) {
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            WebView view = activity.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(view);
            // Waits at most 100 times 50 ms, about 5 seconds, for the background request to post
            // its fallback load.
            for (int i = 0; i < 100 && web.getLastLoadedUrl() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("file:///android_asset/" + pages[type], web.getLastLoadedUrl());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Robolectric does not run the page lifecycle, so the test calls onPageFinished itself
            // to trigger the script call.
            web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
            assertEquals("textModify('百宝工具箱')", web.getLastEvaluatedJavascript());
            // The asset is read as UTF-8 to confirm that the functions the activity calls actually
            // exist in the page.
            String html = new String(activity.getAssets().open(pages[type]).readAllBytes(), "UTF-8");
            assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
        }
    }
}
