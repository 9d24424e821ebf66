/*
 * Checks the novel tab. Its list shows 30 novels starting at the 41st in descending-id order, and
 * a row tap opens the detail screen with that novel's title. Enter in the search field shows a
 * toast when the field is empty, and otherwise opens search with the keyword. The menu button
 * opens the novel list with type 7. A fresh host and fragment are built before each test, and
 * next() drains the looper and asserts which activity was started last.
 */
package com.evnelor.com.toolbox.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.com.acgtqmnwxp.activity.*;
import com.pritavel.com.acgtqmnwxp.adapter.NovelAdapter;
import com.pritavel.com.acgtqmnwxp.entity.XsModel;

import jzfd.asskvif.cprzbkz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Dz1FragmentTest {
    private FragmentActivity host;

    @Before
    public void showTab() {
        // Rebuilt for every test, so recorded activity starts never carry over between tests.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Dz1Fragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsNovels40To69AndTapOpensReader() {
        RecyclerView rv = host.findViewById(R.id.rv);
        NovelAdapter adapter = (NovelAdapter) rv.getAdapter();
        assertEquals(30, adapter.getData().size());
        // Row 0 must match index 40 of all novels sorted by id descending, that is, the list skips
        // the 40 newest.
        assertEquals(LitePal.order("id desc").find(XsModel.class).get(40).name, adapter.getItem(0).name);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(adapter.getItem(2).name, next(DbDetailActivity.class).getStringExtra("title"));
    }

    @Test
    public void enterSearchesAndMenuOpensMore() {
        EditText search = host.findViewById(R.id.search);
        // Only the key-down event is sent; the test expects it alone to trigger the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        // An empty keyword must start nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        search.setText("武侠");
        // No drain is needed here because next() drains the looper before reading the start.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("武侠", next(SearchNovelActivity.class).getStringExtra("keyword"));
        host.findViewById(R.id.qib1).performClick();
        // The -1 default makes a missing type extra fail against 7.
        assertEquals(7, next(NovelActivity.class).getIntExtra("type", -1));
    }
}
