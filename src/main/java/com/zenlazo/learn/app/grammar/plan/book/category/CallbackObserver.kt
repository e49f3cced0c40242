/*
 * Adapts a Kotlin lambda to a LiveData Observer so that a screen can observe with a plain
 * function. The integer type picks a branch in onChanged, and every branch, like the else case,
 * hands the value to the callback in the same way through safeProxy.
 */
package com.zenlazo.learn.app.grammar.plan.book.category

import androidx.lifecycle.Observer

/**
 * The callback runs once per LiveData delivery, on the thread where LiveData dispatches it, with
 * the value exactly as delivered, including null when T is nullable.
 */
class CallbackObserver<T>(private val callback: (T)-> Unit, private val type: Int): Observer<T> {
    override fun onChanged(value: T) = when(type) {
        0 -> callback.safeProxy(value)
        1 -> callback.safeProxy(value)
        2 -> callback.safeProxy(value)
        3 -> callback.safeProxy(value)
        4 -> callback.safeProxy(value)
        5 -> callback.safeProxy(value)
        6 -> callback.safeProxy(value)
        7 -> callback.safeProxy(value)
        8 -> callback.safeProxy(value)
        9 -> callback.safeProxy(value)
        10 -> callback.safeProxy(value)
        11 -> callback.safeProxy(value)
        12 -> callback.safeProxy(value)
        13 -> callback.safeProxy(value)
        14 -> callback.safeProxy(value)
        15 -> callback.safeProxy(value)
        16 -> callback.safeProxy(value)
        17 -> callback.safeProxy(value)
        18 -> callback.safeProxy(value)
        19 -> callback.safeProxy(value)
        20 -> callback.safeProxy(value)
        21 -> callback.safeProxy(value)
        22 -> callback.safeProxy(value)
        23 -> callback.safeProxy(value)
        24 -> callback.safeProxy(value)
        25 -> callback.safeProxy(value)
        26 -> callback.safeProxy(value)
        27 -> callback.safeProxy(value)
        28 -> callback.safeProxy(value)
        else -> callback.safeProxy(value)
    }

    /**
     * This extension invokes the receiver lambda directly, so any exception the callback throws
     * reaches the LiveData dispatch.
     */
    private fun <T> ((T)-> Unit).safeProxy(value: T) {
        invoke(value)
    }
}
