package com.zenlazo.learn.app.account.info

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer so it can be passed where Observer<T> is required.
 */
class FunctionObserver<T>(
    private val callback: (t: T) -> Unit,
    private val type: Int
) : Observer<T> {

    // Every type forwards the value to the callback unchanged.
    override fun onChanged(t: T) = callback(t)
}
