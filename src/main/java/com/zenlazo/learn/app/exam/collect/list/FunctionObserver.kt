/*
 * Wraps a lambda as a LiveData Observer, passing each changed value to it.
 */
package com.zenlazo.learn.app.exam.collect.list

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
