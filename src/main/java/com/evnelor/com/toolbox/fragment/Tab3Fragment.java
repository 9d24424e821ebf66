/*
 * Image gallery fragment with a category bar, a two-column staggered image grid and a search box.
 * Picking a category sets the tag, and startLoad fetches that tag's images from ContentDao on a
 * new thread, then shows a slice of them on the UI thread. Image taps and searches are deferred:
 * they set pendingImageUrl or pendingAction and call showAd. handlePendingAction, posted from
 * onLazyLoad, then opens the full-screen preview or the search screen.
 */
package com.evnelor.com.toolbox.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.SearchActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.ChoiceAdapter;
import com.pritavel.com.acgtqmnwxp.adapter.ImageAdapter;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.Arrays;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class Tab3Fragment extends AdFragment {

    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.search)
    EditText search;

    private ChoiceAdapter choiceAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Last keyword read by onSearchClick. handlePendingAction reads the search box again and does
     * not use this value.
     */
    private String keyword;
    /**
     * Labels for the category bar, in position order. The tag actually loaded for each position is
     * set separately in onCategorySelected.
     */
    private String[] categories = new String[]{"女生", "男生", "动漫", "清新", "其他"};
    /** 记录当前选中的分类 */
    private String currentCategory = "女生";
    /** 记录点击按钮的动作 -1-无动作 1-搜索键 */
    private int pendingAction = -1;
    /** 待预览的图片地址 */
    private String pendingImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        qibSearch.setOnClickListener(view -> onSearchClick(view));

        choiceAdapter = new ChoiceAdapter(Arrays.asList(categories));
        btnList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        btnList.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener((adapter,view,position)->onCategorySelected(adapter,view,position));

        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        imageAdapter = new ImageAdapter();
        imageAdapter.setOnItemClickListener((adapter,view,position)->onImageSelected(adapter,view,position));
        rv.setAdapter(imageAdapter);
        // The first load uses the default value of currentCategory.
        startLoad();
    }

    @Override
    protected void onLazyLoad() {
        // Posting to the category bar runs the handler on the UI thread after the work already
        // queued there.
        btnList.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        // A pending image preview is handled first. In that case pendingAction keeps its value for
        // a later call.
        if (pendingImageUrl != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(activity);
            preview.setImage(pendingImageUrl);
            preview.setShowCloseButton(true);
            preview.setShowDownButton(true);
            preview.start();
            pendingImageUrl = null;
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    // The box is read again here, so the text it holds at this moment is what gets
                    // searched, not the text at the time of the tap.
                    String searchKeyword = search.getText().toString();
                    // Checked again because the text can change after onSearchClick has validated
                    // it.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        showToast( "未输入关键词");
                    } else {
                        SearchActivity.start(context, searchKeyword, 1);
                    }
                    QMUIKeyboardHelper.hideKeyboard(search);
                    break;
            }
            pendingAction = -1;
        }
    }

    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        // The keyboard is hidden before validation, so it closes even when the keyword is empty.
        QMUIKeyboardHelper.hideKeyboard(search);
        // An empty keyword shows a toast and sets nothing, so no ad is requested.
        if (TextUtils.isEmpty(keyword)) {
            showToast( "未输入关键词");
            return;
        }
        pendingAction = 1;
        showAd();
    }

    private void onCategorySelected(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped category as checked in the adapter before reloading.
        choiceAdapter.setCheckedPosition(position);
        // A position outside 0 to 4 keeps the previous tag but still reloads it.
        switch (position) {
            case 0:
                currentCategory = "女生";
                break;
            case 1:
                currentCategory = "男明星";
                break;
            case 2:
                currentCategory = "动漫";
                break;
            case 3:
                currentCategory = "清新";
                break;
            case 4:
                currentCategory = "游戏";
                break;
        }
        startLoad();
    }

    private void onImageSelected(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to DataModel, and its content field is the image address passed to the
        // preview.
        pendingImageUrl = ((DataModel) (imageAdapter.getItem(position))).content;
        showAd();
    }

    /**
     * Both bounds are clamped to the list size. A list of 3 gives subList(3, 3), an empty grid; a
     * list of 100 gives subList(5, 80).
     */
    private void showImages(List list) {
        // Shows items 5 to 79, which is 75 items, or as many of them as the tag returns.
        imageAdapter.setList(list.subList(Math.min(5, list.size()), Math.min(80, list.size())));
    }

    private void loadImagesInBackground() {
        // Runs on the worker thread; only the adapter update is sent to the UI thread.
        List models = ContentDao.getStaticByTags(currentCategory);
        // getActivity() is null after the fragment detaches, so a load that finishes late is
        // dropped.
        FragmentActivity host = getActivity();
        if (host != null) {
            host.runOnUiThread(() -> showImages(models));
        }
    }

    private void startLoad() {
        // The loader thread is started from the UI thread once this post is reached. Each call
        // starts its own loader, so loads for different tags can finish in any order, and
        // whichever finishes last fills the grid.
        flFeed.post(new Thread(() -> loadImagesInBackground())::start);
    }
}
