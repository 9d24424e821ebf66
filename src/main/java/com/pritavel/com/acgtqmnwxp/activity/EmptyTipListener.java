/*
 * Provides one shared tip-dialog click listener whose click does nothing at all.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import com.pritavel.com.acgtqmnwxp.view.DialogTip;

final class EmptyTipListener implements DialogTip.OnTipClickListener {
  public static final EmptyTipListener instance = new EmptyTipListener();

  @Override
  public final void onClick() {
  }
}
