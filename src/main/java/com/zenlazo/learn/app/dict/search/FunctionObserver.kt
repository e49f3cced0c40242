/*
 * Adapts a lambda to a LiveData Observer and forwards each changed value, null included, to the
 * callback.
 */
package com.zenlazo.learn.app.dict.search

import androidx.lifecycle.Observer

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
