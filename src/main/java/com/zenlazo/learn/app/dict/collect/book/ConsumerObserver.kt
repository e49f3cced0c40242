/*
 * Wraps a lambda as a LiveData Observer, passing each value to it.
 */
package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.Observer

class ConsumerObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
