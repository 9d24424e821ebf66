package com.quexin.pickmedialib.permission;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import lib.permission.util.PermissionChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for the media-picker library's permission helper (not served by any registry):
 * tells the user why, asks Android for the permissions that are missing, and calls back once all
 * are granted. Runtime permissions go through the system dialog; all-files access goes through its
 * settings page and is checked again when the user comes back.
 */
public final class PermissionUtils {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface Callback {
        void onGranted();
    }

    private PermissionUtils() {
    }

    public static void request(Activity activity, String reason, Callback callback, String... permissions) {
        if (allGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        ComponentActivity host = (ComponentActivity) activity;
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && !PermissionChecker.isGranted(activity, permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            askSpecial(host, callback, permissions);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("permission#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (allGranted(activity, permissions)) {
                        callback.onGranted();
                    } else if (!result.containsValue(false)) {
                        askSpecial(host, callback, permissions);
                    }
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    /** Opens the all-files access page and calls back when the user returns with it granted. */
    private static void askSpecial(ComponentActivity host, Callback callback, String... permissions) {
        host.getLifecycle().addObserver(new LifecycleEventObserver() {
            private boolean away;

            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    away = true;
                } else if (event == Lifecycle.Event.ON_RESUME && away) {
                    host.getLifecycle().removeObserver(this);
                    if (allGranted(host, permissions)) {
                        callback.onGranted();
                    }
                }
            }
        });
        PermissionChecker.startPermissionActivity(host, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static boolean allGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                return false;
            }
        }
        return true;
    }
}
