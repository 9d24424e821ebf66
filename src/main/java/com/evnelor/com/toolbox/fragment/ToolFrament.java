/*
 * Shows a feed ad and a two-column grid of five tool icons, and opens the matching tool screen
 * through an ad step. onFunClick records the tapped position in selectedFun and calls showAd.
 * onLazyLoad later posts openSelectedFun, which starts the activity for that position and sets
 * selectedFun back to -1. A tap therefore leads to a screen only when onLazyLoad runs after it,
 * and each stored tap is used once.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.CloneActivity;
import com.pritavel.com.acgtqmnwxp.activity.CompassActivity;
import com.pritavel.com.acgtqmnwxp.activity.FlashlightActivity;
import com.pritavel.com.acgtqmnwxp.activity.PhotographActivity;
import com.pritavel.com.acgtqmnwxp.activity.TempActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.FunAdapter;
import com.pritavel.com.acgtqmnwxp.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

import jzfd.asskvif.cprzbkz.R;

public class ToolFrament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.funList)
    RecyclerView funList;
    /**
     * Holds the grid position waiting to be opened, or -1 when nothing is pending. Any value other
     * than -1 when the page is shown opens a tool.
     */
    private int selectedFun = -1;
    private FunAdapter funAdapter;

    /**
     * Icon order sets the grid position, and openSelectedFun maps positions 0 to 4 to tools in
     * this same order, so reordering these icons without changing that switch opens the wrong
     * screen.
     */
    private Integer[] funIcons = {
            R.mipmap.main4_fun01, R.mipmap.main4_fun02,
            R.mipmap.main4_fun03, R.mipmap.main4_fun04, R.mipmap.main4_fun05
    };

    private void openSelectedFun() {
        if (selectedFun == -1) {
            return;
        }
        Intent intent;
        // Example: a tap on the third icon stores 2 and opens CompassActivity; a value outside 0
        // to 4 matches no case and is only reset below.
        switch (selectedFun) {
            case 0:
                intent = new Intent(getContext(), PhotographActivity.class);
                startActivity(intent);
                break;

            case 1:
                intent = new Intent(getContext(), FlashlightActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getContext(), CompassActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(getContext(), TempActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(getContext(), CloneActivity.class);
                startActivity(intent);
                break;
        }

        // Reset after every launch so that a later onLazyLoad with no new tap does not reopen the
        // same tool.
        selectedFun = -1;
    }

    // the chosen tool is opened in onPageShown once the ad is done
    private void onFunClick(BaseQuickAdapter adapter, View view, int position) {
        selectedFun = position;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initView() {
        topBar.setTitle("工具");
        showFeedAd(fl_feed);

        // Two columns; the decoration gets the same span count, 2, with spacings of 28 and 23 dp
        // converted to pixels for this screen.
        funList.setLayoutManager(new GridLayoutManager(context, 2));
        funList.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 28),
                QMUIDisplayHelper.dp2px(context, 23)));
        // Arrays.asList gives a fixed-size list backed by funIcons.
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((adapter, view, position) ->
                onFunClick(adapter, view, position));
    }

    @Override
    protected void onLazyLoad() {
        // Posting runs openSelectedFun on the main thread after the current lifecycle work
        // finishes, not inside onLazyLoad itself.
        topBar.post(() -> openSelectedFun());
    }
}
