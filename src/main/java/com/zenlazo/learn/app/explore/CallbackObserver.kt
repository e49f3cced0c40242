/*
 * Adapts a typed callback into a LiveData Observer, so a plain lambda can be registered wherever
 * an Observer is expected. The kind value is fixed at construction, and every when branch, else
 * included, makes the same callback call.
 */
package com.zenlazo.learn.app.explore

import androidx.lifecycle.Observer

class CallbackObserver<T>(
    private val callback: (T) -> Unit,
    private val kind: Int
) : Observer<T> {
    /**
     * Runs on each LiveData emission and hands the new value to callback unchanged.
     */
    override fun onChanged(value: T) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
