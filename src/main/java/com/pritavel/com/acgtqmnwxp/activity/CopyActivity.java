/*
 * Lists text entries from ContentDao and copies a tapped entry's text to the clipboard once an ad
 * has been shown and closed. A click stores the entry in selectedItem and calls showAd; onAdClosed
 * then posts copySelection, which copies the text and clears the selection. Data loading is posted
 * to the feed container, so it runs after initView returns.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.adapter.CopyAdapter;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class CopyActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    private CopyAdapter adapter;
    private List<DataModel> dataList;
    private DataModel selectedItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy;
    }

    @Override
    protected void initView() {
        showFeedAd(fl_feed);

        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CopyAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Kept in a field because the copy happens later, after the ad closes.
            selectedItem = adapter.getItem(position);
            showAd();
        });

        scheduleLoad();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting defers the copy until the close callback has returned.
        fl_feed.post(() -> copySelection());
    }

    private void copySelection() {
        if (selectedItem != null) {
            App.getInstance().copyToClipboard(selectedItem.des);
        }
        // Cleared even when already null, so a later ad close without a new tap copies nothing.
        selectedItem = null;
    }

    private void scheduleLoad() {
        fl_feed.post(() -> loadData());
    }

    private void loadData() {
        dataList = ContentDao.getSanwenModels();
        // The post in scheduleLoad already runs this on the UI thread, so runOnUiThread executes
        // the binding at once.
        activity.runOnUiThread(() -> bindSubList());
    }

    private void bindSubList() {
        // Shows entries 20 to 149; subList needs at least 150 loaded entries or throws
        // IndexOutOfBoundsException.
        adapter.setList(dataList.subList(20, 150));
    }
}
