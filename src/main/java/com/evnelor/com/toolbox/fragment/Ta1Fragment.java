/*
 * Fragment that lists text entries from ContentDao and has two buttons that open other screens;
 * the effect of every tap waits until after an ad. A tap stores its intent in copiedText or
 * pendingAction and calls showAd. When onLazyLoad runs, it posts handlePendingAction, which
 * carries the intent out and then clears both fields. The list data is read on a background thread
 * and passed back to the UI thread before it reaches the adapter.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.AskFunnyActivity;
import com.pritavel.com.acgtqmnwxp.activity.GuessBrainsActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.FunnyAdapter;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.pritavel.com.acgtqmnwxp.entity.BrainsModel;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class Ta1Fragment extends AdFragment {

    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    TextView qib2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Holds the first 50 entries from ContentDao. The loader thread writes it and the UI thread
     * reads it.
     */
    private List<BrainsModel> brainsList;
    private FunnyAdapter funnyAdapter;
    /**
     * Content of the last tapped row. It is copied to the clipboard only when no button action is
     * pending.
     */
    private String copiedText;
    /** 待执行的动作 -1-无动作(有选中文本时复制) 1-打开GuessBrainsActivity 2-打开AskFunnyActivity */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ta1;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        funnyAdapter = new FunnyAdapter();
        rv.setAdapter(funnyAdapter);
        funnyAdapter.setOnItemClickListener((adapter, v, position) -> onItemClick(adapter, v, position));
        loadDataAsync();

        qib1.setOnClickListener(v -> onGuessBrainsClick(v));
        qib2.setOnClickListener(v -> onAskFunnyClick(v));
    }

    private void loadData() {
        // subList takes indexes 0 to 49, so the source list must hold at least 50 entries or
        // subList throws.
        brainsList = ContentDao.getBrainsModels().subList(0, 50);
        // The adapter may only be updated on the UI thread, so the result is posted back there.
        activity.runOnUiThread(() -> showData());
    }

    private void loadDataAsync() {
        new Thread(() -> loadData()).start();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting to the feed view runs the handler on the UI thread after the work already queued
        // there.
        flFeed.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        // A button action wins over a copied row. If both are set, only the activity opens, and
        // the reset below drops the text.
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    GuessBrainsActivity.companion.start(activity, 0);
                    break;
                case 2:
                    AskFunnyActivity.Companion.start(context, 3);
                    break;
            }
        } else if (copiedText != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", copiedText);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        }
        // Both fields are cleared whichever branch ran, so each tap is acted on at most once.
        copiedText = null;
        pendingAction = -1;
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Only the text is stored here; the copy itself waits for handlePendingAction.
        copiedText = funnyAdapter.getItem(position).getContent();
        showAd();
    }

    private void showData() {
        funnyAdapter.setList(brainsList);
    }
    private void onGuessBrainsClick(View v) {
        pendingAction = 1;
        showAd();
    }

    private void onAskFunnyClick(View v) {
        pendingAction = 2;
        showAd();
    }
}
