package com.selverel.cookbook.common.utils;

import android.util.Log;

/**
 * Debug logging under a caller's tag.
 */
public class LogUtil {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
