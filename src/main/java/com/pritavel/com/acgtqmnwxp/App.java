/*
 * Holds the process-wide Application object and a few helpers that other code reaches through
 * getInstance(). onCreate stores the instance first. It then starts LitePal, the QMUI swipe-back
 * manager and the HTTP setup, opens two databases and pre-initializes Umeng analytics. Until
 * onCreate has run, getInstance() returns null.
 */
package com.pritavel.com.acgtqmnwxp;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.pritavel.com.acgtqmnwxp.ad.AdConfig;
import com.pritavel.com.acgtqmnwxp.support.CityDatabase;
import com.pritavel.com.acgtqmnwxp.support.HttpInitializer;
import com.pritavel.com.acgtqmnwxp.support.ContentDao;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;
import jzfd.asskvif.cprzbkz.R;

public class App extends Application {
    /**
     * Assigned in onCreate. It stays null before then, so callers must not use it during
     * attachBaseContext.
     */
    private static App instance = null; // 静态全局变量 手写单例

    public static App getInstance(){
        return instance;
    }

    /**
     * Puts the value on the system clipboard as plain text labelled "text", then shows a short
     * confirmation toast tied to the application context.
     */
    public void copyToClipboard(String value) { //复制
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clipData = ClipData.newPlainText("text", value);
        cm.setPrimaryClip(clipData);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so that classes in secondary dex files
        // can be loaded by the initializers.
        MultiDex.install(this);
    }

    public String getDatabaseDir() {
        // Takes the parent of the external cache directory and adds "/databases". For example, a
        // cache dir of .../Android/data/pkg/cache gives .../Android/data/pkg/databases.
        return getExternalCacheDir().getParent() + "/databases";
    }

    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/" + getText(R.string.app_name);
        // The directory is created on every call before the path is returned. The boolean result
        // is only printed.
        System.out.println(FileUtils.createDir(path));
        return path;
    }

    public String getPicturesPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createDir(path));
        return path;
    }

    public void shareText(Context context, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK allows the chooser to start when the given context is not an
        // Activity, such as this Application.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.app_name)));
    }


    public void showToast(final String msg) {
        // The handler is bound to the main looper, so the toast is shown on the main thread even
        // when this is called from a background thread. The message content is ignored and the
        // captured msg is shown.
        android.os.Handler mHandler = new android.os.Handler(getMainLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg1) {
                super.handleMessage(msg1);
                Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initializer runs, so code they call can use getInstance().
        instance = this;
        LitePal.initialize(App.this);
        QMUISwipeBackActivityManager.init(App.this);
        HttpInitializer.init(App.this);
        new CityDatabase().openDatabase(instance);

        new ContentDao().openDatabase(instance);
        // Only pre-initializes Umeng, using the configured app key and the channel string
        // resource.
        UMConfigure.preInit(App.this, AdConfig.umengAppKey, getString(jzfd.asskvif.cprzbkz.R.string.channel));

    }


}
