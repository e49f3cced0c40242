/*
 * A shared no-op function object used as the default callback of requestCode.
 */
package com.zenlazo.learn.app.common.weight.custom

/**
 * 默认的无参Lambda实现（空实现）
 * 作用：作为`startCallback`的**默认值**
 * 特点：无逻辑，调用后不执行任何操作
 */
object CountDownButtonStart : () -> Unit {
    override fun invoke() {}
}
