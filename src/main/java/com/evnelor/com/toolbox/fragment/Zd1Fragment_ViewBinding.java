/*
 * Binds Zd1Fragment's views by id: the feed container, two image buttons and two recycler views.
 * Each image button is looked up once, cast to ImageView and given a debounced listener that
 * forwards the clicked view to onClick, which stores its id. A missing id or a wrong type throws
 * during binding, and unbind does nothing.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class Zd1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Zd1Fragment_ViewBinding(final Zd1Fragment fragment, View view) {
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
        fragment.qib1 = Utils.castView(view2, R.id.qib1, "field 'qib1'", ImageView.class);
        // Debouncing drops a click that arrives before the reset posted by a previous click has
        // run.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                fragment.onClick(view3);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.qib2, "field 'qib2' and method 'onClick'");
        fragment.qib2 = Utils.castView(view3, R.id.qib2, "field 'qib2'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                fragment.onClick(view4);
            }
        });
        fragment.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }
    @Override public void unbind() {}
}
