/*
 * Reads integers from a named private SharedPreferences file and shows a short "network busy"
 * toast, both through the Context given at construction.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * 存储preferences
 */
public class PreferenceStore {
    private final String prefsName;
    private final Context context;

    public PreferenceStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * The preferences object is looked up by name on every read rather than kept in a field.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    //网络繁忙提示
    public void showBusyToast() {
        Toast.makeText(context, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
