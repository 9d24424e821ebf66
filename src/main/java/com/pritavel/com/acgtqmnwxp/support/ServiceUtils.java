/*
 * Reports whether a service with the given fully qualified class name is among the running
 * services that ActivityManager lists.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        @SuppressWarnings("deprecation")
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 1000 entries come back. On recent Android versions the list covers only the
        // caller's own services.
        List<RunningServiceInfo> serviceList = activityManager
                .getRunningServices(1000);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Compares the full class name exactly and stops at the first match.
            if (className.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

}
