/*
 * Two adapters are checked for the same fault: a late content fetch for one article must not
 * overwrite a row that now shows another article. The shared helper takes each adapter through the
 * same steps. It binds row 1, waits for that row's own fetch to fill its text, then runs a loader
 * for article 0 against the same holder.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Function;

import jzfd.asskvif.cprzbkz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleAdaptersTest {

    /** A row given another article keeps that article's text when the earlier fetch ends late. */
    @Test
    public void aLateFetchLeavesARecycledRowAlone() throws InterruptedException {
        // Two articles are enough, because row 1 must carry a different article from the article 0
        // given to the late loader.
        List<ArticleModel> articles = ArticleModel.getData1().subList(0, 2);
        Article1Adapter first = new Article1Adapter(articles);
        Article2Adapter second = new Article2Adapter(articles);
        check(first, holder -> first.new ContentLoader(articles.get(0), holder));
        check(second, holder -> second.new ContentLoader(articles.get(0), holder));
    }

    private static void check(BaseQuickAdapter<ArticleModel, BaseViewHolder> adapter,
                              Function<BaseViewHolder, Thread> lateFetch) throws InterruptedException {
        RecyclerView list = new RecyclerView(App.getInstance());
        list.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        list.setAdapter(adapter);
        // The holder is created and bound directly, with no layout pass, so the test controls
        // which position it shows.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        TextView des = holder.getView(R.id.des);
        // The helper polls up to 50 times with 50 ms sleeps, about 2.5 s in all. Sleeping lets the
        // row's background fetch finish, and idling the main looper runs what that fetch posted
        // back.
        for (int i = 0; i < 50 && des.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String own = des.getText().toString();
        assertFalse(own.isEmpty());
        // run() runs the loader's body on the test thread instead of starting a thread. The looper
        // is then idled so that anything it posted reaches the view before the check.
        lateFetch.apply(holder).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(own, des.getText().toString());
    }
}
