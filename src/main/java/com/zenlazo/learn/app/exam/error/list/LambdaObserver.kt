/*
 * Adapts a plain function into a LiveData Observer that forwards each value.
 */
package com.zenlazo.learn.app.exam.error.list

import androidx.lifecycle.Observer

class LambdaObserver<T>(private val function: (t: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
