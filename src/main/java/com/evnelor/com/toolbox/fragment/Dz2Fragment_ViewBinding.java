/*
 * ButterKnife binding that finds the ad container by id and assigns it to Dz2Fragment; the lookup
 * throws if that view is missing or of another type.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class Dz2Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Dz2Fragment_ViewBinding(Dz2Fragment target, View source) {

        target.flFeed = Utils.findRequiredViewAsType(source,R.id.fl_feed,"field 'flFeed'", FrameLayout.class);

    }

    @Override
    public void unbind() {

    }
}
