/*
 * Wires CheckFileActivity's fields to its layout views by id. Each lookup uses
 * findRequiredViewAsType, which throws if the id is absent or the view has another type, so every
 * one of these ids must exist in the activity's layout. Nothing is cleared in unbind, so the
 * activity keeps its view references.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class CheckFileActivity_ViewBinding implements Unbinder {
    @UiThread
    public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'",
                RecyclerView.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkAll'",
                TextView.class);
        // The two banner containers are typed only as ViewGroup, so any container layout works for
        // them.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
