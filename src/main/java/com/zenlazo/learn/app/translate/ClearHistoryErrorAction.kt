/*
 * Logs a fixed failure message when clearing history fails; the throwable is ignored.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

object ClearHistoryErrorAction:(Throwable)->Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
