/*
 * Binds rv and topBar from the root view. findRequiredViewAsType throws if a view is missing or
 * has the wrong type. unbind does nothing, so the fields keep their views.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class NovelActivity_ViewBinding implements Unbinder {
    @UiThread
    public NovelActivity_ViewBinding(NovelActivity novelActivity, View view) {
        novelActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        novelActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
    @Override public void unbind() {}
}
