package com.pritavel.com.acgtqmnwxp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import jzfd.asskvif.cprzbkz.R;

/**
 * Tip dialog of the brain-teaser quiz: shows the answer it is given (under the title, or 提示 when
 * the title is empty); its button closes it and tells the listener.
 */
public class DialogTip extends Dialog {
    private OnTipClickListener listener;

    public DialogTip(Context context, String answer, String title) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(TextUtils.isEmpty(title) ? "提示" : title);
        ((TextView) findViewById(R.id.tv_tip_answer)).setText(answer);
        findViewById(R.id.tv_tip_ok).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    public interface OnTipClickListener {
        void onClick();
    }
}
