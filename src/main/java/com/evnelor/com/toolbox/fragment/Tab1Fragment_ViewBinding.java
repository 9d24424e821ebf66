/*
 * Stores Tab1Fragment's feed container and tool list from the inflated layout into its fields.
 * Each lookup throws if its id is missing or has another view type. No click listeners are set
 * here; taps are handled by the adapter's item listener, which initView sets.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Tab1Fragment_ViewBinding(Tab1Fragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
