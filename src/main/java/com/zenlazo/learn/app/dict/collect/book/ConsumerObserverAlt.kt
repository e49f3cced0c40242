package com.zenlazo.learn.app.dict.collect.book

import androidx.lifecycle.Observer

/**
 * Sends each changed value, possibly null, unchanged to callback.
 */
class ConsumerObserverAlt(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
