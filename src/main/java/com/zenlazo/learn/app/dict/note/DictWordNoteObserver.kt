package com.zenlazo.learn.app.dict.note

import androidx.lifecycle.Observer

/**
 * Passes every LiveData change straight to the supplied callback.
 */
class DictWordNoteObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
