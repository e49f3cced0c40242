/*
 * Lets a lambda observe LiveData by forwarding every changed value to it.
 */
package com.zenlazo.learn.app.segment

import androidx.lifecycle.Observer

// 把函数包装成 Observer
class FunctionObserver(
    val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
