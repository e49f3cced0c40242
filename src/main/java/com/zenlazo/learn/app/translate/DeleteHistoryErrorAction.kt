/*
 * Logs a fixed failure message for deleteHistory errors, ignoring the throwable itself.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

object DeleteHistoryErrorAction:(Throwable)->Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
