/*
 * Looks up topBar and switchPersonalized in the given view and assigns them to the activity;
 * findRequiredViewAsType throws, naming the field, when a view is absent or not of the expected
 * class.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

/**
 * Binds the top bar and the personalised-ads switch of SetPersonalizedActivity.
 */
public class SetPersonalizedActivity_ViewBinding implements Unbinder {

    @UiThread
    public SetPersonalizedActivity_ViewBinding(SetPersonalizedActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.switchPersonalized = Utils.findRequiredViewAsType(source, R.id.switch_personalized, "field 'switchPersonalized'", Switch.class);
    }

    /**
     * unbind leaves both fields set.
     */
    @Override
    public void unbind() {
    }
}
