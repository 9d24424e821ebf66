/*
 * Binds ClockAddActivity's top bar and banner FrameLayout from the given root view, throwing if
 * either id is missing or has another type. unbind leaves the fields set.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class ClockAddActivity_ViewBinding implements Unbinder {
    @UiThread
    public ClockAddActivity_ViewBinding(ClockAddActivity target, View source) {

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
                QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);

    }

    /**
     * Empty, so the bound fields are never reset to null.
     */
    @Override
    public void unbind() {
    }
}
