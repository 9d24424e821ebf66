/*
 * Checks two wallpaper pages that share layout ids: a chip loads a tag's images, the first image
 * previews, and search needs a keyword. The test reuses host() and tap() from
 * ArticleFragmentsTest. The last test deletes rows straight from the database, so an @After reset
 * restores the bundled data for the tests that follow.
 */
package com.evnelor.com.toolbox.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.FreshData;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import jzfd.asskvif.cprzbkz.R;

import static com.evnelor.com.toolbox.fragment.ArticleFragmentsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Tab3 and Zd2: a chip loads rows 5-79 of its tag, a tap previews, search needs a keyword. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentsTest {

    /**
     * chip is the chip's position in btnList; tag is the title prefix expected for that chip's
     * images.
     */
    private static void check(FragmentActivity host, int chip, String tag) throws Exception {
        tap(host, R.id.btnList, chip);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.findViewById(R.id.rv)).getAdapter();
        // 75 rows whose first is titled number 6 means the tag's first five images are skipped.
        // Rows 5 to 79 give 75 images.
        assertEquals(75, adapter.getItemCount());
        DataModel first = (DataModel) adapter.getItem(0);
        assertEquals(tag + "壁纸 6", first.title);
        // The preview is reported with its image extra, which must equal the row's content.
        assertEquals("ImagePreviewActivity " + first.content, tap(host, R.id.rv, 0));
        // With the field still empty, tap returns null because nothing starts, and the toast is
        // checked next.
        assertNull(tap(host, R.id.qib_search, -1));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.search)).setText("星空");
        assertEquals("SearchActivity 星空", tap(host, R.id.qib_search, -1));
    }

    @Test
    public void tab3() throws Exception {
        check(host(new Tab3Fragment()), 1, "男明星");
    }

    @Test
    public void zd2() throws Exception {
        // Zd2 lists its chips in a different order, so the same tag is reached at position 5
        // there.
        check(host(new Zd2Fragment()), 5, "星空");
    }

    /** A tag with fewer than 80 images shows the ones it has; a load that ends after the page left is dropped. */
    @Test
    public void shortTagsAndLateLoads() throws Exception {
        try (SQLiteDatabase rows = new ContentDao().openDatabase(App.getInstance())) {
            // Keeps only rows whose id modulo 85 is 0 to 19, which leaves fewer images than the
            // page asks for; the assertion below then expects 15 rows.
            rows.execSQL("delete from staticmodel where id % 85 > 19");
        }
        Fragment[] pages = {new Tab3Fragment(), new Zd2Fragment()};
        for (int i = 0; i < 2; i++) {
            FragmentActivity host = host(pages[i]);
            // Chip 1 on Tab3 and chip 5 on Zd2, the same positions that check() uses.
            tap(host, R.id.btnList, 1 + 4 * i);
            assertEquals(15, ((RecyclerView) host.findViewById(R.id.rv)).getAdapter().getItemCount());
            // Removes the page first, then calls its private loader through reflection. The test
            // passes only if a load ending on a detached page does not throw.
            host.getSupportFragmentManager().beginTransaction().remove(pages[i]).commitNow();
            Method load = pages[i].getClass().getDeclaredMethod("loadImagesInBackground");
            load.setAccessible(true);
            load.invoke(pages[i]);
        }
    }

    @After
    public void putBackTheRows() {
        // Runs after every test here, not only the one that deleted rows.
        FreshData.reset();
    }
}
