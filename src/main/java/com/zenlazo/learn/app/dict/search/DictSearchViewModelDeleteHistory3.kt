/*
 * Error handler for deleting history. It only logs a fixed message and drops the throwable.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal object DictSearchViewModelDeleteHistory3 : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        LogUtil.log("\u5220\u9664\u5386\u53f2\u8bb0\u5f55\u51fa\u9519\u4e86")
    }
}
