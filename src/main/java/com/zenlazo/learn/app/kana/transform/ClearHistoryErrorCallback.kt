/*
 * Logs a failure to clear the history; the error itself is dropped.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

object ClearHistoryErrorCallback: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtil.log("清空历史记录出错了")
    }
}
