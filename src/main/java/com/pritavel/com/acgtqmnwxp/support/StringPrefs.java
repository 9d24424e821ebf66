/*
 * Reads and writes strings in a named private SharedPreferences file, which is looked up through
 * the stored Context on each call.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.content.Context;
import android.content.SharedPreferences;

public class StringPrefs {
    private final String prefsName;
    private final Context context;

    public StringPrefs(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    /**
     * Each write gets a new editor, so every putString is applied on its own.
     */
    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the new value.
        getEditor().putString(key, value).apply();
    }
}
