/*
 * Error handler for clearing history. It only logs a fixed message and drops the throwable.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object DictSearchViewModelClearHistory3 : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtil.log("\u6e05\u7a7a\u5386\u53f2\u8bb0\u5f55\u51fa\u9519\u4e86")
    }
}
