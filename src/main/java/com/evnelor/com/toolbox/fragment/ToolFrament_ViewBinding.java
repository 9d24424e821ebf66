/*
 * Binds ToolFrament's three view fields from an inflated layout by id. Each lookup throws if the
 * id is missing or the view has another type, so the layout must contain topBar, fl_feed and
 * funList. unbind does nothing, so the fields stay set.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class ToolFrament_ViewBinding implements Unbinder {
    @UiThread
    public ToolFrament_ViewBinding(ToolFrament toolFrament, View view) {
        toolFrament.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        toolFrament.fl_feed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        toolFrament.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
    }
    @Override public void unbind() {}
}
