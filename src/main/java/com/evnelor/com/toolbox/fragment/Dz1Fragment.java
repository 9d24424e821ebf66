/*
 * Shows a search box, a menu button and a slice of stored novels, and runs the chosen action after
 * an ad step. Each input only records what to do: a tapped novel goes into selectedNovel, Enter in
 * the search box sets pendingAction to 6, and the menu button sets it to 7; each then calls
 * showAd. onLazyLoad later posts handlePendingAction, which acts on those fields and resets them,
 * so each recorded choice runs at most once.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.CopyActivity;
import com.pritavel.com.acgtqmnwxp.activity.DbDetailActivity;
import com.pritavel.com.acgtqmnwxp.activity.NoteActivity;
import com.pritavel.com.acgtqmnwxp.activity.NovelActivity;
import com.pritavel.com.acgtqmnwxp.activity.PhotographActivity;
import com.pritavel.com.acgtqmnwxp.activity.SearchNovelActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.NovelAdapter;
import com.pritavel.com.acgtqmnwxp.entity.XsModel;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

import org.litepal.LitePal;

public class Dz1Fragment extends AdFragment {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private NovelAdapter adapter;
    private List<XsModel> novelList;

    //0 笔记，1 复制，2 拍照，6 搜索；其他作为 NovelActivity 的类型编号使用
    private int pendingAction = -1;
    /**
     * A tapped novel; when set, it takes priority over pendingAction.
     */
    private XsModel selectedNovel = null;

    /**
     * Opens the detail of the tapped novel with its name and content if one is set; otherwise it
     * dispatches on pendingAction, and -1 does nothing. Both fields are cleared at the end,
     * whichever branch ran.
     */
    private void handlePendingAction() {
        if (selectedNovel != null) {
            DbDetailActivity.start(activity, selectedNovel.name, selectedNovel.content);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case 0: {
                    Intent intent = new Intent(getContext(), NoteActivity.class);
                    startActivity(intent);
                    break;
                }
                case 1: {
                    Intent intent = new Intent(getContext(), CopyActivity.class);
                    startActivity(intent);
                    break;
                }
                case 2: {
                    Intent intent = new Intent(getContext(), PhotographActivity.class);
                    startActivity(intent);
                    break;
                }
                case 6: {
                    // The text is read when the action runs, not when Enter was pressed; blank
                    // input only shows a toast.
                    String s = search.getText().toString();
                    if (TextUtils.isEmpty(s)) showToast("未输入关键词");
                    else SearchNovelActivity.start(context, s);
                    com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(search);
                    break;
                }
                default: {
                    // The menu button lands here with 7, so NovelActivity receives type 7.
                    NovelActivity.start(context, pendingAction);
                    break;
                }
            }
        }
        selectedNovel = null;
        pendingAction = -1;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Acting on Enter only at ACTION_DOWN keeps one press from firing twice.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            pendingAction = 6;
            showAd();
            com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(search);
        }
        // Returning false leaves the key event to the EditText's own handling.
        return false;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedNovel = adapter.getItem(position);
        showAd();
    }

    private void onMenuClick(View v) {
        pendingAction = 7;
        showAd();
    }

    private void loadNovels() {
        novelList = LitePal.order("id desc").find(XsModel.class);
        // Takes positions 40 to 69 of the newest-first list, that is the 41st to 70th newest rows;
        // fewer than 70 rows makes subList throw.
        adapter.setList(novelList.subList(40, 70));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dz1;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        search.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NovelAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        loadNovels();
        qib1.setOnClickListener(v -> onMenuClick(v));
    }

    @Override
    protected void onLazyLoad() {
        flFeed.post(() -> handlePendingAction());
    }
}
