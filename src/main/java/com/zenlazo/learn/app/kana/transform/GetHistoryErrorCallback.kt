/*
 * Logs a failure to load the history and drops the error.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

object GetHistoryErrorCallback: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtil.log("获取历史记录出错了")
    }
}
