/*
 * Starts the picture search with a "keyword" extra. The test checks the number of hits, checks
 * that tapping the first hit starts a preview with its asset URL as "image", and checks that a
 * keyword with no matches leaves the list empty.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * A fixed 300 ms sleep, followed by idling the main looper, gives the background search time
     * to post its results. There is no polling, so a slower search would fail these checks.
     */
    private static SearchActivity search(String keyword) throws Exception {
        Intent intent = new Intent(App.getInstance(), SearchActivity.class).putExtra("keyword", keyword);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void findsPicturesTaggedWithTheKeywordAndPreviewsThem() throws Exception {
        SearchActivity found = search("风景");
        RecyclerView rv = found.findViewById(R.id.rv);
        assertEquals(85, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("file:///android_asset/wallpaper/8.png", shadowOf(found).getNextStartedActivity().getStringExtra("image"));
        // A second search builds a fresh activity; this keyword must produce no items.
        assertEquals(0, ((RecyclerView) search("火星").findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
