/*
 * Adapts a plain lambda into a LiveData Observer, passing each changed value straight through.
 */
package com.zenlazo.learn.app.grammar.note

import androidx.lifecycle.Observer

class CallbackObserver(private val callback: (value: Any?)->Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
