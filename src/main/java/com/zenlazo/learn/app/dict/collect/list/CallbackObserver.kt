/*
 * Wraps a plain lambda as a LiveData Observer, forwarding every emitted value to it.
 */
package com.zenlazo.learn.app.dict.collect.list

import androidx.lifecycle.Observer

class CallbackObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
