/*
 * Lists a fixed slice of text entries and, after an ad step, copies the des text of a tapped entry
 * to the clipboard. initView posts loadData onto the ad container, so the data is fetched on the
 * main thread once the current callback ends. A tap stores the item in selectedData and calls
 * showAd; onLazyLoad later posts copySelectedDes, which copies the text and clears the field.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.CopyAdapter;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class CopyFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    private List<DataModel> dataList;
    private DataModel selectedData;

    private CopyAdapter adapter;

    /**
     * Skips the copy when nothing was tapped, and clears the selection so a later onLazyLoad does
     * not copy it again.
     */
    private void copySelectedDes() {
        if (selectedData != null) {
            App.getInstance().copyToClipboard(selectedData.des);
        }
        selectedData = null;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedData = adapter.getItem(position);
        showAd();
    }

    private void showList() {
        // Shows indices 20 to 149, which is 130 rows; the source list must hold at least 150
        // entries.
        adapter.setList(dataList.subList(20, 150));
    }

    private void loadData() {
        dataList = ContentDao.getSanwenModels();
        // Already on the main thread here, so runOnUiThread runs showList at once.
        activity.runOnUiThread(() -> showList());
    }

    private void scheduleLoad() {
        fl_feed.post(() -> loadData());
    }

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
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        scheduleLoad();
    }

    @Override
    protected void onLazyLoad() {
        fl_feed.post(() -> copySelectedDes());
    }
}
