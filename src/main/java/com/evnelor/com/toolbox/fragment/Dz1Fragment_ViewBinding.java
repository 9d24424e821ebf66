/*
 * ButterKnife binding for Dz1Fragment: the constructor finds the ad container, search box, menu
 * image and novel list by id and stores them in the fragment's fields. Each lookup throws if its
 * id is absent from the layout or the view has another type.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jzfd.asskvif.cprzbkz.R;

public class Dz1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Dz1Fragment_ViewBinding(Dz1Fragment target, View source) {

        target.flFeed = Utils.findRequiredViewAsType(source,R.id.fl_feed,"field 'flFeed'", FrameLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search,"field 'search'", EditText.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1,"field 'qib1'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'", RecyclerView.class);

    }

    /**
     * Clears nothing, so the fragment keeps its view references.
     */
    @Override
    public void unbind() {

    }
}
