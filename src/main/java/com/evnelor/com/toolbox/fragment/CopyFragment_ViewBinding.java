/*
 * ButterKnife binding for CopyFragment that finds the list and the ad container by id and assigns
 * them; each lookup throws if its view is missing or of another type.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class CopyFragment_ViewBinding implements Unbinder {
    @UiThread
    public CopyFragment_ViewBinding(CopyFragment target, View source) {

        target.rv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'", RecyclerView.class);
        target.fl_feed = Utils.findRequiredViewAsType(source,R.id.fl_feed,"field 'fl_feed'", FrameLayout.class);

    }

    @Override
    public void unbind() {

    }
}
