package com.selverel.cookbook.common.utils;

import android.content.Context;

import com.selverel.cookbook.module.prefs.PrefsHelper;

/**
 * Whether the user has been asked to rate the app (the prompt is shown once).
 */
public class RateUtil {
    private static final String KEY_RATED = "key_app_rated";

    public static boolean isRated(Context context) {
        return PrefsHelper.getBoolean(context, KEY_RATED);
    }

    public static void setRated(Context context, boolean rated) {
        PrefsHelper.putBoolean(context, KEY_RATED, rated);
    }
}
