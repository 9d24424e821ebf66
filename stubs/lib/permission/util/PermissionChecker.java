package lib.permission.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import android.content.Context;

/**
 * Replacement for the permission library's checker (not served by any registry): asks Android
 * whether a permission is granted, and opens the settings page where the user grants it.
 * "All files access" (MANAGE_EXTERNAL_STORAGE) is a special permission from Android 11 on; before
 * that, write access to storage stands for it.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionActivity(Activity activity, String permission) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivity(intent);
    }
}
