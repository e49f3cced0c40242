/*
 * Callable (View) -> Unit object; each invoke calls the wrapped lambda once.
 */
package com.zenlazo.learn.common.ext.util

import android.view.View

/**
 * 点击事件包装类，将点击事件转发给 mOnClick
 */
internal class OnClickNoRepeatWrapper(private val mOnClick: (View) -> Unit) : (View) -> Unit {

    override fun invoke(v: View) {
        mOnClick.invoke(v)
    }
}
