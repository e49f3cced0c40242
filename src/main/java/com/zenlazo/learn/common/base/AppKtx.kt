/*
 * Gives code that has no Context of its own the running Application through one lateinit field;
 * reading it before it is set throws.
 */
package com.zenlazo.learn.common.base

import android.content.Context
import com.zenlazo.learn.app.App

/**
 * The running Application, set once by [App.onCreate].
 */
object AppKtx {
    lateinit var app: App
    val appContext: Context get() = app
}

fun app(): App = AppKtx.app

/**
 * The JvmName keeps this getter from colliding on the JVM with the function getAppContext below.
 */
@get:JvmName("appContextOf")
val appContext: Context get() = AppKtx.appContext

fun appContext(): Context = AppKtx.appContext

fun getAppContext(): Context = AppKtx.appContext
