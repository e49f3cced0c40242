/*
 * Error handler for adding history. It only logs a fixed message and ignores the throwable.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object DictSearchViewModelAddHistory3 : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtil.log("\u589e\u52a0\u5386\u53f2\u8bb0\u5f55\u51fa\u9519\u4e86")
    }
}
