/*
 * Shows a three-choice dialog in the CustomDialog style and reports the tapped choice to one
 * registered listener after closing itself.
 */
package com.phoneclone.com.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import jzfd.asskvif.cprzbkz.R;

/**
 * Asks which kind of files to send: audio (0), video (1) or pictures (2).
 */
public class DialogOld extends Dialog {
    /**
     * Holds at most one listener; setListener replaces it, and with null a tap only closes the
     * dialog.
     */
    private Listener listener;

    public DialogOld(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_old);
        findViewById(R.id.tv_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }
        });
        findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });
        findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses before calling the listener, so the dialog is already gone if the listener opens
     * another screen or dialog; with no listener the tap just closes it.
     */
    private void select(int position) {
        dismiss();
        if (listener != null) {
            listener.onSelect(position);
        }
    }

    public interface Listener {
        void onSelect(int position);
    }
}
