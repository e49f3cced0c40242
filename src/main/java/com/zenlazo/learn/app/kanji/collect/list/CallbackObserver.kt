/*
 * Wraps a lambda as a LiveData Observer, passing each changed value to it.
 */
package com.zenlazo.learn.app.kanji.collect.list

import androidx.lifecycle.Observer

class CallbackObserver<T: Any?>(private val callback: (T) -> Unit): Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
