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
