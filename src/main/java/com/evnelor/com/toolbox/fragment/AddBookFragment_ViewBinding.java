/*
 * ButterKnife view binding for AddBookFragment: the constructor finds the grid, ad container and
 * add button in the inflated view and writes them into the fragment's fields.
 * findRequiredViewAsType throws if an id is absent or its view has another type.
 */
package com.evnelor.com.toolbox.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import jzfd.asskvif.cprzbkz.R;

public class AddBookFragment_ViewBinding implements Unbinder {
    @UiThread
    public AddBookFragment_ViewBinding(AddBookFragment target, View source) {

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);

    }

    /**
     * Clears nothing, so the fragment keeps its view references.
     */
    @Override
    public void unbind() {

    }
}
