/*
 * Adapts a plain lambda into a LiveData Observer by forwarding each value.
 */
package com.zenlazo.learn.app.mine.vip

import androidx.lifecycle.Observer

class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        callback(t)
    }
}
