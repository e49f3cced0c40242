package com.zenlazo.learn.app.exam.collect.list

import androidx.lifecycle.Observer

/**
 * Wraps a lambda as a LiveData Observer and passes each value to it unchanged.
 */
class FunctionObserver<T : Any?>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
