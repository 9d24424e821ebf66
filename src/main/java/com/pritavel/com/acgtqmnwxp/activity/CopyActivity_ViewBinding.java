/*
 * Fills CopyActivity's two bound views from the inflated layout; findRequiredViewAsType throws if
 * an id is missing or the view has another type. unbind does nothing, so the fields stay set.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class CopyActivity_ViewBinding implements Unbinder {
    @UiThread
    public CopyActivity_ViewBinding(CopyActivity target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    }
    @Override public void unbind() {}
}
