/*
 * Confirmation dialog that reports the user's choice through one callback with the dialog and a
 * flag. The title may be set before or after the dialog is built, and both buttons are wired in
 * onCreate.
 */
package com.pritavel.com.acgtqmnwxp.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import jzfd.asskvif.cprzbkz.R;

/**
 * A title, a message and 取消 / 确定. 确定 reports true and leaves closing to the callback;
 * 取消 closes the dialog and reports false.
 */
public class ConfirmDialog extends Dialog {
    private final String message;
    private final ConfirmCallback callback;
    /**
     * Kept here so a title set before show() is applied in onCreate; after that, setTitleText
     * writes to the view directly.
     */
    private String titleText = "";
    private TextView tvTitle;

    public ConfirmDialog(Context context, int themeResId, String message, ConfirmCallback callback) {
        super(context, themeResId);
        this.message = message;
        this.callback = callback;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (tvTitle != null) {
            tvTitle.setText(titleText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.confirm_title);
        tvTitle.setText(titleText);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        // Dismisses before calling back, so the callback sees an already closed dialog and need
        // not close it.
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm(this, false);
        });
        // Does not dismiss: the callback must call dismiss() on the dialog it receives, which lets
        // it keep the dialog open, for example while input is checked.
        findViewById(R.id.confirm_ok).setOnClickListener(v -> callback.onConfirm(this, true));
    }

    public interface ConfirmCallback {
        void onConfirm(Dialog dialog, boolean isOk);
    }
}
