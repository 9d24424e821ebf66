/*
 * Starts the article detail screen with the first model of ArticleModel.getData1() and checks the
 * HTML given to the WebView. The article text must be present, a link must be reduced to a bare
 * anchor, and the "展开阅读全文" text must be gone.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.os.Looper;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void loadsTheArticleFileCleaned() throws Exception {
        Intent intent = new Intent(App.getInstance(), DetailActivity.class)
                .putExtra("model", ArticleModel.getData1().get(0));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Waits 300 ms for the loading work, then runs what it posted, before reading the last
        // loadDataWithBaseURL call.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        String html = shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("四方街、木府值得一看。"));
        assertTrue(html.contains("<a>清晨去</a>"));
        assertFalse(html.contains("展开阅读全文"));
    }
}
