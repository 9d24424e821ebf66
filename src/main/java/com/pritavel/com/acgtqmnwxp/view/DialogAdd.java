package com.pritavel.com.acgtqmnwxp.view;

import android.app.Dialog;
import android.content.Context;

import jzfd.asskvif.cprzbkz.R;

/**
 * Shown after a right answer in the brain-teaser quiz: "close" reports 0 and "next" reports 1 to
 * the listener; either button closes the dialog.
 */
public class DialogAdd extends Dialog {
    private OnNextListener listener;

    public DialogAdd(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_add);
        findViewById(R.id.tv_add_close).setOnClickListener(v -> choose(0));
        findViewById(R.id.tv_add_next).setOnClickListener(v -> choose(1));
    }

    private void choose(int which) {
        dismiss();
        if (listener != null) {
            listener.onClick(which);
        }
    }

    public void setOnNextListener(OnNextListener listener) {
        this.listener = listener;
    }

    public interface OnNextListener {
        void onClick(int which);
    }
}
