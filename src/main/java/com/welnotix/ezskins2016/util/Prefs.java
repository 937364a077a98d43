/*
 * Wraps one SharedPreferences file with typed get and put calls; each put opens its own editor and
 * applies it.
 */
package com.welnotix.ezskins2016.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store: the package's default SharedPreferences file. Keys are kept
 * as the callers write them.
 */
public class Prefs {
    private final SharedPreferences preferences;

    public Prefs(Context context) {
        // This name matches the file PreferenceManager.getDefaultSharedPreferences uses, so both
        // read the same values.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
