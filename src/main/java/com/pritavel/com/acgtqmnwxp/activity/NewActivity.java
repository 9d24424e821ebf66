/*
 * Runs the receive screen: it shows the device's Wi-Fi IPv4 address as a QR code and shows a log
 * of incoming transfer messages. initView checks storage permission and, once it is granted, calls
 * startReceiving. startReceiving hides the empty view, gets the WifiManager, draws the QR code,
 * starts the shared poller thread once per process and registers a connectivity receiver so the
 * address is redrawn when the network changes. ReceiveFileEvent posts arrive on the main thread
 * and are appended to the log. State shared with the rest of the app lives in static AppState
 * fields, and onDestroy sets AppState.notifyReceiveDone and unregisters the receiver.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.king.zxing.util.CodeUtils;
import com.pritavel.com.acgtqmnwxp.ad.AdActivity;
import com.pritavel.com.acgtqmnwxp.support.AppState;
import com.pritavel.com.acgtqmnwxp.entity.event.ReceiveFileEvent;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.permission.PermissionUtils;

import lib.permission.util.PermissionChecker;

import java.util.HashMap;

import jzfd.asskvif.cprzbkz.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public final class NewActivity extends AdActivity {
    /**
     * Maps a view id to its view. It is created lazily by findViewCached and is not typed, so
     * callers cast each result.
     */
    private HashMap viewCache;
    private WifiManager wifiManager;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Stops a second no-Wi-Fi dialog from stacking while one is open. The dialog's button clears
     * it, so a later connectivity change with no address can show the dialog again.
     */
    private boolean dialogShown;

    /**
     * Static entry point used by the PermissionUtils callback in initView to start receiving once
     * storage access is granted.
     */
    public static final void onStorageGranted(NewActivity activity) {
        activity.startReceiving();
    }

    /**
     * Lets the dialog listener in updateIpAddress clear dialogShown.
     */
    public static final void setDialogShown(NewActivity activity, boolean value) {
        activity.dialogShown = value;
    }

    /**
     * Lets the anonymous BroadcastReceiver redraw the address and QR code.
     */
    public static final void refreshIpAddress(NewActivity activity) {
        activity.updateIpAddress();
    }

    private void registerConnectivityReceiver() {
        // The anonymous receiver holds a reference to this activity, so it must be unregistered in
        // onDestroy.
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other actions are ignored, although the filter below only adds
                // CONNECTIVITY_ACTION.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    NewActivity.refreshIpAddress(NewActivity.this);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered only here, so a screen where storage was never granted has
        // nothing to unregister, which is why onDestroy checks for null.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    private void startReceiving() {
        ((QMUIEmptyView) findViewCached(R.id.empty_view)).hide();
        // wifiManager must be set before updateIpAddress runs, because that method returns without
        // doing anything while it is null.
        wifiManager = (WifiManager) getSystemService(WifiManager.class);
        updateIpAddress();
        startPolling();
        // When AppState.receiveStatus is 1, the waiting layout is swapped for the scrolling log,
        // which is filled with the text kept in AppState.receiveLog. This restores earlier output
        // when the screen is reopened.
        if (AppState.receiveStatus == 1) {
            ScrollView scrollView = (ScrollView) findViewCached(R.id.sl_waiting_connection);
            if (scrollView.getVisibility() != View.VISIBLE) {
                LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.ll_waiting_connection);
                linearLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                TextView textView = (TextView) findViewCached(R.id.tv_waiting_connection);
                textView.setText(AppState.receiveLog);
                ((TextView) findViewCached(R.id.tv_waiting_connection)).post(new Runnable() {
                    @Override
                    public final void run() {
                        ((ScrollView) NewActivity.this.findViewCached(R.id.sl_waiting_connection)).fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }
        registerConnectivityReceiver();
    }

    /**
     * The dialog cannot be cancelled by tapping outside it or by pressing back. Its only exits are
     * finishing the screen or opening the grant page for MANAGE_EXTERNAL_STORAGE.
     */
    private void showPermissionDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予存储权限，无法进行接收！是否需要去授权？");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                NewActivity.this.finish();
            }
        });
        builder.addAction("去授权", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                PermissionChecker.startPermissionActivity(NewActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
        builder.show();
    }

    private void startPolling() {
        // AppState.isPolling is static and is not reset here, so at most one Poller thread is
        // started per process, even when this screen is opened many times.
        if (AppState.isPolling) return;
        AppState.isPolling = true;
        new Thread(Poller.INSTANCE).start();
    }

    private void updateIpAddress() {
        if (wifiManager == null) return;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // the address int holds the lowest octet first
        String ipString = (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                ((ipAddress >> 24) & 0xFF);
        System.out.println("WaitingConnection: " + ipString);
        Bitmap bitmap = CodeUtils.createQRCode(ipString, 800, ContextCompat.getColor(this, R.color.colorPrimary));
        ((ImageView) findViewCached(R.id.iv_qr_code)).setImageBitmap(bitmap);
        boolean noWifi = "0.0.0.0".equals(ipString);
        if (noWifi && !dialogShown) {
            dialogShown = true;
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage("请连接发送设备热点或在同一无线网络下，否则无法传输！");
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.addAction("知道了", new QMUIDialogAction.ActionListener() {
                @Override
                public final void onClick(QMUIDialog dialog, int index) {
                    NewActivity.setDialogShown(NewActivity.this, false);
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected void initView() {
        // The flag is cleared when the screen opens and set again in onDestroy.
        AppState.notifyReceiveDone = false;
        View backButton = ((QMUITopBarLayout) findViewCached(R.id.topBar))
                .addLeftImageButton(R.mipmap.back_w, R.id.qmui_topbar_item_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                NewActivity.this.finish();
            }
        });
        showBanner((FrameLayout) findViewCached(R.id.bannerView), (FrameLayout) findViewCached(R.id.bannerView2));
        // Either storage permission is enough here. checkStoragePermission, by contrast, accepts
        // only MANAGE_EXTERNAL_STORAGE.
        boolean manageGranted = PermissionChecker.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
        boolean writeGranted = PermissionChecker.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (manageGranted || writeGranted) {
            startReceiving();
            return;
        }
        QMUIEmptyView emptyView = ((QMUIEmptyView) findViewCached(R.id.empty_view));
        String message = "未授予访问存储权限，无法访问本地文件！";
        // Without permission, the empty view's button asks for MANAGE_EXTERNAL_STORAGE. Only the
        // onGranted callback leads to startReceiving, so nothing happens on denial.
        emptyView.show(false, message, "", "去授权", new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Activity activity = NewActivity.this;
                String permissionText = activity.getString(R.string.permission_storage);
                PermissionUtils.request(activity, permissionText, new PermissionUtils.Callback() {
                    @Override
                    public final void onGranted() {
                        NewActivity.onStorageGranted(NewActivity.this);
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }

    /**
     * Unlike initView, this path accepts only MANAGE_EXTERNAL_STORAGE.
     */
    @Override
    protected void checkStoragePermission() {
        // The superclass hook runs first, then this screen either starts receiving or shows the
        // blocking dialog.
        super.checkStoragePermission();
        if (PermissionChecker.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            startReceiving();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Looks up views once and returns them from the cache after that. A null from findViewById is
     * stored, but get then returns null, so that id is looked up again on every call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(id);
        if (cachedView != null) {
            return cachedView;
        } else {
            View newView = findViewById(id);
            viewCache.put(id, newView);
            return newView;
        }
    }

    /**
     * EventBus delivers this on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doReceiveFileEvent(ReceiveFileEvent event) {
        ScrollView scrollView = (ScrollView) findViewCached(R.id.sl_waiting_connection);
        // The first event switches from the waiting layout to the log and clears the text. Later
        // events find the log already visible and only append.
        if (scrollView.getVisibility() != View.VISIBLE) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.ll_waiting_connection);
            linearLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewCached(R.id.tv_waiting_connection);
            textView.setText("");
        }
        ((TextView) findViewCached(R.id.tv_waiting_connection)).append(event.getInfo());
        ((TextView) findViewCached(R.id.tv_waiting_connection)).post(new Runnable() {
            @Override
            public final void run() {
                ((ScrollView) NewActivity.this.findViewCached(R.id.sl_waiting_connection)).fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy runs.
        AppState.notifyReceiveDone = true;
        super.onDestroy();
        // The check is needed because the receiver exists only if startReceiving ran. Setting the
        // field to null afterwards stops a second unregister call.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }
}
