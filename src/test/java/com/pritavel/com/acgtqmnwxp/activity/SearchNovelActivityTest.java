/*
 * Builds the search intent through SearchNovelActivity.start from a plain host activity, then
 * launches the search screen from the captured intent and returns its list. The tests check that
 * every hit contains the keyword and that a tap opens the reader, and that a keyword made of quote
 * characters matches nothing and shows the empty view.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.adapter.NovelAdapter;

import jzfd.asskvif.cprzbkz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchNovelActivityTest {

    private RecyclerView search(String keyword) {
        // start needs an activity to launch from. Capturing the intent it started keeps the
        // extra's key inside start.
        Activity host = Robolectric.setupActivity(Activity.class);
        SearchNovelActivity.start(host, keyword);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SearchNovelActivity.class, intent).setup().get().findViewById(R.id.rv);
    }

    @Test
    public void hitsHoldTheKeywordAndTapOpensReader() {
        RecyclerView rv = search("小说 1");
        NovelAdapter adapter = (NovelAdapter) rv.getAdapter();
        assertEquals(11, adapter.getData().size());
        for (int i = 0; i < 11; i++) {
            assertTrue(adapter.getItem(i).name.contains("小说 1"));
        }
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the search activity, so its shadow holds the reader intent started
        // by the tap.
        Intent reader = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(adapter.getItem(0).name, reader.getStringExtra("title"));
    }

    @Test
    public void noMatchShowsEmptyViewQuotesAreText() {
        // A keyword shaped like a SQL condition must return zero rows, showing it is matched as
        // literal text rather than altering the query.
        NovelAdapter adapter = (NovelAdapter) search("' or '1'='1").getAdapter();
        assertEquals(0, adapter.getData().size());
        assertTrue(adapter.hasEmptyView());
        assertEquals("暂无数据", ((TextView) adapter.getEmptyLayout().getChildAt(0)).getText().toString());
    }
}
