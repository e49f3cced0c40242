/*
 * Adapts a plain lambda into a LiveData Observer, forwarding every changed value unchanged.
 */
package com.zenlazo.learn.app.translate

import androidx.lifecycle.Observer

// 用于观察 LiveData 的观察者
class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
