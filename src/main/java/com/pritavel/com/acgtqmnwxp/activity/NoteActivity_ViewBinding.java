/*
 * Binds topBar and list1 from the root view. findRequiredViewAsType throws if a view is missing or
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

public class NoteActivity_ViewBinding implements Unbinder {
    @UiThread
    public NoteActivity_ViewBinding(NoteActivity noteActivity, View view) {
        noteActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        noteActivity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
    }
    @Override public void unbind() {}
}
