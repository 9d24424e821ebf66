/*
 * Finds the top bar and version views for AboutActivity. It makes tv both a field and a click
 * target, and gives qib_user, qib_private and tv_icp click listeners only. Each listener forwards
 * to target.onClick, which switches on the view id. DebouncingOnClickListener suppresses rapid
 * repeat clicks, so a double tap does not open two activities.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jzfd.asskvif.cprzbkz.R;

public class AboutActivity_ViewBinding implements Unbinder {
   @UiThread
   public AboutActivity_ViewBinding(AboutActivity target, View source) {
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
      target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
      View view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
      target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      Utils.findRequiredView(source, R.id.qib_user, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      Utils.findRequiredView(source, R.id.qib_private, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      Utils.findRequiredView(source, R.id.tv_icp, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
   }
   /**
    * Empty: listeners and fields stay attached after unbind.
    */
   @Override public void unbind() {}
}
