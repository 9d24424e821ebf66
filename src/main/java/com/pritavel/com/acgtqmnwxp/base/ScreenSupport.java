package com.pritavel.com.acgtqmnwxp.base;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * What the screen and page base classes share: the event-bus check, the error tip and the loading
 * dialog.
 */
final class ScreenSupport {
    private ScreenSupport() {
    }

    /** Screens with @Subscribe methods get the events they subscribe to while they live. */
    static boolean subscribes(Object screen) {
        // getMethods lists only public methods, inherited ones included. EventBus also requires
        // subscriber methods to be public.
        for (Method method : screen.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    static void showError(Context context, View view, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tip.show();
        // The error tip closes itself after 1.5 s.
        view.postDelayed(tip::dismiss, 1500);
    }

    static QMUITipDialog showLoading(Context context, String text) {
        QMUITipDialog loading = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        loading.show();
        return loading;
    }
}
