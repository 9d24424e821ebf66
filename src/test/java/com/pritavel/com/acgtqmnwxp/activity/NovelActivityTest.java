/*
 * Opens the novel list with a "type" extra of 7. The test checks the top-bar title, that the
 * adapter holds 16 items of one category sorted by descending id, and that tapping a row starts a
 * reader with the item's name as "title".
 */
package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.adapter.NovelAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NovelActivityTest {

    @Test
    public void moreListsQingchunNewestFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelActivity.class).putExtra("type", 7);
        NovelActivity activity = Robolectric.buildActivity(NovelActivity.class, intent).setup().get();
        assertEquals("更多", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTitleView().getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv);
        NovelAdapter adapter = (NovelAdapter) rv.getAdapter();
        assertEquals(16, adapter.getData().size());
        for (int i = 0; i < 16; i++) {
            assertEquals("青春", adapter.getItem(i).type);
            // The i == 0 check skips the first item, which has no predecessor. Each later id must
            // be strictly smaller, so equal ids also fail.
            assertTrue(i == 0 || adapter.getItem(i - 1).id > adapter.getItem(i).id);
        }
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The main looper is idled so the posted click handling runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(adapter.getItem(1).name, reader.getStringExtra("title"));
    }
}
