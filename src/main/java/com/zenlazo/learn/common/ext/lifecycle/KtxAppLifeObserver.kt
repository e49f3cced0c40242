/*
 * Singleton lifecycle observer that keeps one shared AppState's foreground flag in step with
 * lifecycle events: onStart sets it true and onStop sets it false, logging each change, while
 * onCreate, onResume and onDestroy do nothing.
 */
package com.zenlazo.learn.common.ext.lifecycle

import state.AppState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.common.ext.util.LogUtil

object KtxAppLifeObserver : DefaultLifecycleObserver {

    val appState = AppState()

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        appState.setForeground(true)
        LogUtil.log("onStart -> onForeground")
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {
        appState.setForeground(false)
        LogUtil.log("onStop -> onBackground")
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
