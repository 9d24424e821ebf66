/*
 * Wires FeedbackActivity's views and click handling from the inflated layout. Plain fields are
 * looked up with findRequiredViewAsType, which throws when an id is missing or the view has
 * another type. The picture view is both a field and a click target, so it is found once, cast and
 * given a listener. The submit button is only a click target. Both listeners forward to
 * onViewClick, which tells them apart by view id.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        View viewClickListener = Utils.findRequiredView(source, R.id.qiv_choice, "field 'qivChoice' and method 'onViewClick'");
        target.qivChoice = Utils.castView(viewClickListener, R.id.qiv_choice, "field 'qivChoice'", QMUIRadiusImageView2.class);
        // DebouncingOnClickListener drops a repeat click that arrives before its re-enable post
        // runs, so a double tap triggers one launch or submit.
        viewClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.bgContent = Utils.findRequiredViewAsType(source, R.id.bg_content, "field 'bgContent'", ImageView.class);
        View btnSubmitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
    /**
     * No references are cleared, so the bound fields stay set.
     */
    @Override public void unbind() {}
}
