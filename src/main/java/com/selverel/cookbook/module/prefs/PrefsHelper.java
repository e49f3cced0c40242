/*
 * Wraps one private SharedPreferences file in static getters and setters for booleans, ints and
 * strings. Each call opens the file by name through the given context. Writes go through apply,
 * which updates memory at once and saves to disk in the background.
 */
package com.selverel.cookbook.module.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and one-time flags, in one preferences file.
 */
public class PrefsHelper {
    /**
     * Renaming this points at a new, empty file, and settings saved under the old name are no
     * longer read.
     */
    private static final String FILE = "shared_file_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write ends, but a read right after still sees the new
        // value from memory.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key stored under another type makes SharedPreferences throw ClassCastException here.
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
