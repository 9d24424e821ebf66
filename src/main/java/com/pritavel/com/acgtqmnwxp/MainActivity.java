/*
 * Main screen: four fragments in a pager that cannot be swiped, driven by a bottom tab segment,
 * with a banner ad above or below. initView builds the tabs first, then the fragments and pager,
 * then the banner. Tabs and fragments are added in the same order, so tab i selects fragment i.
 * Passing false to setupWithViewPager keeps the hand-built tabs instead of taking tab titles from
 * the adapter.
 */
package com.pritavel.com.acgtqmnwxp;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.ad.AdConfig;
import com.pritavel.com.acgtqmnwxp.ad.AdManager;
import com.pritavel.com.acgtqmnwxp.base.BaseFragment;
import com.evnelor.com.toolbox.fragment.AddBookFragment;
import com.evnelor.com.toolbox.fragment.Dz1Fragment;
import com.evnelor.com.toolbox.fragment.SetFragment;
import com.evnelor.com.toolbox.fragment.Ta1Fragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jzfd.asskvif.cprzbkz.R;

public class MainActivity extends AdActivity {

    /**
     * Container into which showBanner places the banner ad.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    /**
     * Page order here must match the order of tabs added in initTabSegment.
     */
    private ArrayList<BaseFragment> fragments;
    private Map<Integer, Fragment> instances = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        // Replaces the default entry animation with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabSegment();
        initFragments();
        initBanner();
    }

    private void initBanner() {
        // When ads are disabled, no banner is shown and AdManager is never attached.
        if (AdConfig.adDisabled) {
            return;
        }
        // Only for adType 2 is the AdManager singleton attached to this activity, with auto-show
        // turned off, before the banner is requested.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.setAutoShow(false);
        }
        showBanner(bannerView);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new Ta1Fragment());
        fragments.add(new Dz1Fragment());

        fragments.add(new AddBookFragment());

        fragments.add(new SetFragment());


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, the page changes only through tab taps.
        viewPager.setSwipeable(false);

        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabSegment() {
        // Text and icon sizes are both 12, converted through QMUIDisplayHelper.sp2px with this context.
        int textSize = QMUIDisplayHelper.sp2px(this, 12);
        int iconSize = QMUIDisplayHelper.sp2px(this, 12);

        // A single builder is reused. Each build() takes its current settings, so the typeface,
        // sizes and scale set once carry over to all four tabs. Only the drawables are replaced
        // before each build.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        tabBuilder.setTextSize(textSize, iconSize);
        tabBuilder.setDynamicChangeIconColor(false);

        QMUITab tab;
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        tab = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);


        // The order of addTab sets positions 0 to 3, which pair with Ta1, Dz1, AddBook and Set in
        // the fragments list.
        tabSegment.addTab(tab);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);


        // Redraws the segment so that the added tabs appear.
        tabSegment.notifyDataChanged();
    }





    /**
     * Serves the prebuilt fragment list. getItem returns the same instance for a position, and
     * FragmentPagerAdapter calls it only when the fragment manager has no fragment for that
     * position yet.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {


        private List<BaseFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


    }
}
