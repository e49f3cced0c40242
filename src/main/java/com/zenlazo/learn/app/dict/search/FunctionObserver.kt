package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.A_2

/**
 * Passes each value, null included, to callback unchanged.
 */
class FunctionObserver(private val callback: (Any?) -> Unit) : A_2<Any?> {
    override fun c(t: Any?) {
        callback.invoke(t)
    }
}
