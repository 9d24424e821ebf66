/*
 * Tool list fragment showing ten tool icons in a single column; tapping an item opens the matching
 * tool screen after an ad. onItemClick stores the tapped position and calls showAd. When
 * onLazyLoad fires, it posts handleSelectedItem, which maps the position to an activity and then
 * resets the stored position. Positions are tied to the order of the icons array, so reordering
 * the icons without reordering the switch cases sends taps to the wrong screen.
 */
package com.evnelor.com.toolbox.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritavel.com.acgtqmnwxp.activity.CalculatorActivity;
import com.pritavel.com.acgtqmnwxp.activity.CalenderActivity;
import com.pritavel.com.acgtqmnwxp.activity.ClockAlarmActivity;
import com.pritavel.com.acgtqmnwxp.activity.CompassActivity;
import com.pritavel.com.acgtqmnwxp.activity.FlashlightActivity;
import com.pritavel.com.acgtqmnwxp.activity.NoteActivity;
import com.pritavel.com.acgtqmnwxp.activity.PhotographActivity;
import com.pritavel.com.acgtqmnwxp.activity.TempActivity;
import com.pritavel.com.acgtqmnwxp.activity.TimerActivity;
import com.pritavel.com.acgtqmnwxp.activity.WeatherActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdFragment;
import com.pritavel.com.acgtqmnwxp.adapter.FunAdapter;
import com.pritavel.com.acgtqmnwxp.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

import jzfd.asskvif.cprzbkz.R;

public class Tab1Fragment extends AdFragment {


    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private FunAdapter funAdapter;
    /** 被点击的条目位置 -1-无条目被点击 */
    private int pendingPosition = -1;
    /**
     * Ten icon resources. An icon's index in this array is the position that handleSelectedItem
     * switches on, from 0 for the first to 9 for the last.
     */
    private Integer[] icons = {
            R.mipmap.dz1_2, R.mipmap.dz1_3, R.mipmap.dz1_4, R.mipmap.dz1_5, R.mipmap.dz1_6,
            R.mipmap.dz1_7, R.mipmap.dz1_8, R.mipmap.dz1_9, R.mipmap.dz1_10, R.mipmap.dz1_11
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        // A grid with a span count of 1 lays its items out as one column.
        funList.setLayoutManager(new GridLayoutManager(context, 1));
        // The spacing values are given in dp and converted to pixels for the device density; for
        // example, 19dp becomes 38px at a density of 2.0.
        funList.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(context, 19), QMUIDisplayHelper.dp2px(context, 0)));
        funAdapter = new FunAdapter(Arrays.asList(icons));
        funList.setAdapter(funAdapter);

        funAdapter.setOnItemClickListener((adapter,view,position) ->onItemClick(adapter,view,position));
    }
    @Override
    protected void onLazyLoad() {
        // Posting to the feed view puts off the launch until the UI thread has finished its queued
        // work.
        flFeed.post(() -> handleSelectedItem());
    }

    private void handleSelectedItem() {
        // A position outside 0 to 9 matches no case and only resets the field.
        if (pendingPosition != -1) {
            Intent intent = null;
            switch (pendingPosition) {
                case 0:
                    intent = new Intent(getContext(), PhotographActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(getContext(), WeatherActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getContext(), CalenderActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(getContext(), FlashlightActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(getContext(), NoteActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(getContext(), TimerActivity.class);
                    startActivity(intent);
                    break;
                case 6:
                    intent = new Intent(getContext(), CompassActivity.class);
                    startActivity(intent);
                    break;
                case 7:
                    intent = new Intent(getContext(), CalculatorActivity.class);
                    startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(getContext(), TempActivity.class);
                    startActivity(intent);
                    break;
                case 9:
                    intent = new Intent(getContext(), ClockAlarmActivity.class);
                    startActivity(intent);
                    break;
            }
        }
        // The field is reset even when nothing launched, so a later onLazyLoad does not reopen the
        // same tool.
        pendingPosition = -1;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The launch is deferred, so a second tap before the handler runs overwrites this
        // position.
        pendingPosition = position;
        showAd();
    }
}
