package com.zenlazo.learn.common.ext

import android.content.Context
import android.content.SharedPreferences
import com.zenlazo.learn.common.base.appContext

/**
 * The app's preferences file [key] (by default its main settings file); callable from anywhere.
 */
fun Any.sp(key: String = "shared_file_config_all_2"): SharedPreferences =
    appContext.getSharedPreferences(key, Context.MODE_PRIVATE)

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

/**
 * Saves [value] under [key] with the putter of its type: Int, Long, Boolean, or else as a String.
 */
fun SharedPreferences.put(key: String, value: Any) {
    val editor = edit()
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}
