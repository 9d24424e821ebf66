/*
 * Fills SearchNovelActivity's topBar and rv from the inflated layout; Butter Knife's
 * findRequiredViewAsType throws, naming the field, if either id is missing or the view has another
 * type.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Binds topBar and rv of activity_search_novel.
 */
public class SearchNovelActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchNovelActivity_ViewBinding(SearchNovelActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }
    /**
     * unbind leaves both fields set.
     */
    @Override public void unbind() {}
}
