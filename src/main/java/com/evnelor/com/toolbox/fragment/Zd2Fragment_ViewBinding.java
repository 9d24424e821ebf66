/*
 * Looks up the fragment's views in the inflated layout and stores each one in the fragment's field
 * of the same name, stopping at once if any is missing or of the wrong type.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import jzfd.asskvif.cprzbkz.R;

/**
 * Binds the five views of fragment_zd2; the search button's click listener is set in initView.
 */
public class Zd2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Zd2Fragment_ViewBinding(Zd2Fragment target, View source) {
    // Butter Knife's findRequiredViewAsType throws IllegalStateException naming the field when the
    // id is absent or the view is not the given class, so a layout change fails here rather than
    // as a later null.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
