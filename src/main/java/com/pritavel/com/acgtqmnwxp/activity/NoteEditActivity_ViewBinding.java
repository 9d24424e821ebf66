/*
 * Binds the six annotated views of NoteEditActivity from the root view. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. bannerView2 is not bound here; initView looks
 * it up with findViewById and passes it to showBanner. unbind does nothing, so the fields keep
 * their views after the screen is torn down.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class NoteEditActivity_ViewBinding implements Unbinder {
    @UiThread
    public NoteEditActivity_ViewBinding(NoteEditActivity noteEditActivity, View view) {
        noteEditActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        noteEditActivity.et_title = Utils.findRequiredViewAsType(view, R.id.title, "field 'et_title'", EditText.class);
        noteEditActivity.et_content = Utils.findRequiredViewAsType(view, R.id.content, "field 'et_content'", EditText.class);
        noteEditActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        noteEditActivity.add = Utils.findRequiredViewAsType(view, R.id.add, "field 'add'", ImageView.class);
        noteEditActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
    @Override public void unbind() {}
}
