/*
 * Wraps a function as a lifecycle Observer, passing each changed value straight to callback.
 */
package com.zenlazo.learn.app.word.plan.edit

import androidx.lifecycle.Observer

/**
 * 直接传入方法的观察者
 */
class FunctionObserver<T>(
    val callback: (T) -> Unit,
    val type: Int
) : Observer<T> {

    override fun onChanged(value: T) = callback(value)
}
