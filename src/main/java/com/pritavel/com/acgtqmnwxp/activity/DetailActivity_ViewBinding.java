/*
 * Sets DetailActivity's top bar and WebView from the inflated layout with findRequiredViewAsType,
 * which throws when an id is absent or the view has the wrong type. unbind is a no-op, leaving
 * both fields assigned.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritavel.com.acgtqmnwxp.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class DetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }
    @Override public void unbind() {}
}
