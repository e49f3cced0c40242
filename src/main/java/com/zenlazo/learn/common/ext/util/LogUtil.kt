/*
 * Writes every message to the debug log under one tag. Each other name forwards to log at debug
 * level, including logError and verbose.
 */
package com.zenlazo.learn.common.ext.util

import android.util.Log

/**
 * Debug logging under one tag; the short names are the same call.
 */
object LogUtil {
    private const val TAG = "learn"

    @JvmStatic
    fun log(message: Any?) {
        // A null message is logged as the text null.
        Log.d(TAG, message.toString())
    }

    @JvmStatic fun debug(message: Any?) = log(message)
    @JvmStatic fun d(message: Any?) = log(message)
    @JvmStatic fun info(message: Any?) = log(message)
    @JvmStatic fun i(message: Any?) = log(message)
    @JvmStatic fun logD(message: Any?) = log(message)
    @JvmStatic fun logInfo(message: Any?) = log(message)
    @JvmStatic fun logDebug(message: Any?) = log(message)
    @JvmStatic fun verbose(message: Any?) = log(message)
    @JvmStatic fun logError(message: Any?) = log(message)
}
