/*
 * Shows a feed ad, a search box, a horizontal bar of six image categories and a three-column image
 * grid. A category tap picks a tag, and reloadImages queries ContentDao for that tag on a new
 * thread, passing the result to showImages on the UI thread. Search and image taps store
 * pendingAction or pendingImageUrl and call showAd. onLazyLoad posts handlePendingAction, which
 * previews a stored image first and otherwise runs a stored search, clearing what it used.
 */
package com.evnelor.com.toolbox.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.SearchActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.ChoiceAdapter;
import com.pritavel.com.acgtqmnwxp.adapter.Image1Adapter;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.pritavel.com.acgtqmnwxp.decoration.GridSpaceItemDecoration;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class Zd2Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ChoiceAdapter choiceAdapter;
    private String keyword;
    private Image1Adapter imageAdapter;
    /**
     * Tag used for the first load, before any category is tapped; onChoiceClick replaces it with
     * the tag for the tapped position.
     */
    private String currentCategory = "女生";
    /**
     * -1 means nothing is pending; 1 means a search.
     */
    private int pendingAction = -1;
    private String pendingImageUrl;
    /**
     * Labels only; the tags actually queried are set by position in onChoiceClick.
     */
    private String[] categoryNames = new String[]{"食物", "美女", "帅哥", "日常", "风景", "其他"};

    private void loadImagesInBackground() {
        List<DataModel> dataModels = ContentDao.getStaticByTags(currentCategory);
        // getActivity() is null if the fragment has already been detached when the thread
        // finishes; such a load is dropped.
        FragmentActivity host = getActivity();
        if (host != null) {
            host.runOnUiThread(() -> showImages(dataModels));
        }
    }

    private void reloadImages() {
        // The method reference creates the Thread now, but the thread only starts when the posted
        // runnable runs on the main thread.
        flFeed.post((new Thread(() -> loadImagesInBackground()))::start);
    }

    // runs the image preview or search stored before the ad was shown
    private void handlePendingAction() {
        // An image preview wins over a search. pendingAction is left as it is when a preview runs,
        // so a stored search waits for the next call.
        if (pendingImageUrl != null) {
            ImagePreview builder = ImagePreview.getInstance();
            builder.setContext(activity);
            builder.setImage(pendingImageUrl);
            builder.setShowCloseButton(true);
            builder.setShowDownButton(true);
            builder.start();
            pendingImageUrl = null;
            return;
        }

        if (pendingAction == -1) {
            return;
        }

        switch (pendingAction) {
            case 1:
                // The keyword is read again from the box here, so the text present now is what
                // gets searched; if the box has been emptied, the toast shows instead.
                String keyword = search.getText().toString();

                if (TextUtils.isEmpty(keyword)) {
                    showToast("未输入关键词");
                } else {
                    SearchActivity.start(context, keyword, 1);
                }
                com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(search);
                break;
        }

        pendingAction = -1;
    }

    private void onSearchClick(View view) {
        keyword = search.getText().toString();

        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(search);

        // An empty keyword shows a toast and returns before showAd, leaving any earlier
        // pendingAction untouched.
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
            return;
        }

        pendingAction = 1;
        showAd();
    }

    private void onChoiceClick(BaseQuickAdapter adapter, View view, int pos) {
        choiceAdapter.setCheckedPosition(pos);

        // Positions 0 to 5 each set a tag; any other position keeps the previous tag but still
        // triggers a reload.
        switch (pos) {
            case 0:
                currentCategory = "食";
                break;

            case 1:
                currentCategory = "美女";
                break;

            case 2:
                currentCategory = "男明星";
                break;

            case 3:
                currentCategory = "清新";
                break;

            case 4:
                currentCategory = "风景";
                break;

            case 5:
                currentCategory = "星空";
                break;
        }

        reloadImages();
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int pos) {
        // The item's content field is used as the image address for the preview.
        pendingImageUrl = imageAdapter.getItem(pos).content;
        showAd();
    }

    /**
     * Example: 50 items show items 5 to 49, 45 in all; 3 items give subList(3, 3), an empty grid.
     */
    private void showImages(List<DataModel> dataModels) {
        // Shows items 5 to 79, or as many of them as the category has.
        imageAdapter.setList(dataModels.subList(Math.min(5, dataModels.size()), Math.min(80, dataModels.size())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zd2;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        qibSearch.setOnClickListener(view -> onSearchClick(view));

        choiceAdapter = new ChoiceAdapter(Arrays.asList(categoryNames));
        btnList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener((adapter, view, pos) ->
                onChoiceClick(adapter, view, pos));

        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 18),
                QMUIDisplayHelper.dp2px(context, 20)));
        // The image adapter starts without data, and the reloadImages call below fills it.
        imageAdapter = new Image1Adapter();
        imageAdapter.setOnItemClickListener((adapter, view, pos) ->
                onImageClick(adapter, view, pos));
        rv.setAdapter(imageAdapter);
        reloadImages();
    }

    @Override
    protected void onLazyLoad() {
        // Posted so the preview or search starts on the main thread after the current lifecycle
        // call.
        btnList.post(() -> handlePendingAction());
    }
}
