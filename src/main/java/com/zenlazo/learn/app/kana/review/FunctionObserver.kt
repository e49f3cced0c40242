package com.zenlazo.learn.app.kana.review

import androidx.lifecycle.Observer

// Forwards every observed value to the callback, whatever the selector.
class FunctionObserver(val callback: (Any?) -> Unit, val selector: Int) : Observer<Any?> {
    /**
     * Every branch makes the same call, so the selector never changes what is delivered; null
     * values are passed through.
     */
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
