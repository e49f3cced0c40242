package com.zenlazo.learn.app.word.list.error

import androidx.lifecycle.Observer

// Passes each observed value on to the wrapped function
class ErrorListObserver<T>(val function: (T) -> Unit) : Observer<T> {

    /**
     * Every emission calls the function, with no filtering or deduplication of equal values.
     */
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
