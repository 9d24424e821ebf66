/*
 * Drives two article-list fragments in a bare host and checks the text their rows show and which
 * detail screen a tap opens. host(), tap() and settle() are static and are reused by
 * WallpaperFragmentsTest through a static import. Every step waits with settle(), which mixes
 * looper drains with real sleeps so that work finishing on other threads can post its results back
 * before the asserts.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab2, Zd1: rows described from their files, Zd1's chips, taps (after the ad). */
@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentsTest {

    static FragmentActivity host(Fragment fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return host;
    }

    /**
     * Six rounds of drain plus 100 ms sleep, about 600 ms in all. The final drain runs anything
     * posted during the last sleep. Loads slower than this are not waited for.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view (-1) or a row of the list, and names the screen that opens after the ad. */
    static String tap(FragmentActivity host, int id, int row) throws InterruptedException {
        View view = host.findViewById(id);
        (row < 0 ? view : ((RecyclerView) view).findViewHolderForAdapterPosition(row).itemView).performClick();
        settle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Null means the tap started nothing, which is how a refused empty search is detected.
        if (next == null) return null;
        ArticleModel model = (ArticleModel) next.getSerializableExtra("model");
        // The extra reported is the serialized model's url if there is one, otherwise the "image"
        // string, otherwise the "keyword" string.
        String extra = model != null ? model.url : next.getStringExtra(next.hasExtra("image") ? "image" : "keyword");
        // The package is stripped from the class name, so a DetailActivity start with url
        // "古城/2.txt" becomes "DetailActivity 古城/2.txt".
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + (extra == null ? "" : " " + extra);
    }

    @Test
    public void tab2() throws Exception {
        FragmentActivity host = host(new Tab2Fragment());
        RecyclerView rv = host.findViewById(R.id.rv);
        String des = null;
        // The loop counts down, so des ends up holding row 0's text, and the endsWith check below
        // applies to row 0.
        for (int i = 4; i >= 0; i--) { // each bound row is described from its own file
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            des = ((TextView) row.findViewById(R.id.des)).getText().toString();
            assertTrue(des.startsWith(((TextView) row.findViewById(R.id.title)).getText().toString()));
        }
        assertTrue(des.endsWith("文化遗产。水渠穿街而过，四方街、木府值得一看。清晨去游人较少。")); // <p>s joined, no div
        assertEquals("DetailActivity 古城/2.txt", tap(host, R.id.rv, 1));
    }

    @Test
    public void zd1() throws Exception {
        FragmentActivity host = host(new Zd1Fragment());
        assertEquals("DetailActivity a1/t1.txt", tap(host, R.id.rv, 0));
        // Picks the second chip; row 0 then opens t16 instead of t1.
        tap(host, R.id.checkList, 1);
        assertEquals("DetailActivity a1/t16.txt", tap(host, R.id.rv, 0));
        // Position -1 clicks the button itself; these screens carry no extra, so only the class
        // name is returned.
        assertEquals("PhotographActivity", tap(host, R.id.qib1, -1));
        assertEquals("TempActivity", tap(host, R.id.qib2, -1));
    }
}
