package com.pritavel.com.acgtqmnwxp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views through the screen's _ViewBinding class,
 * then runs the set-up hook. Also holds the loading, tip and toast helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The order matters: the layout comes before binding, and binding comes before initView.
        // Events are registered last, so handlers can rely on fields set in initView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        // EventBus throws when registering a class that has no @Subscribe methods, so only screens
        // that have them register.
        if (ScreenSupport.subscribes(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The check also covers screens that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Back from another screen (such as the permission settings): storage and camera screens check
     * their permission again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        checkStoragePermission();
        onStartCamera();
    }

    protected void checkStoragePermission() {
    }

    protected void onStartCamera() {
    }

    protected void handleBack() {
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showError(View view, String text) {
        ScreenSupport.showError(this, view, text);
    }

    protected void showLoading(String text) {
        // Closes any open dialog first, so a second call leaves no dialog open without a
        // reference.
        hideLoading();
        loadingDialog = ScreenSupport.showLoading(this, text);
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
