/*
 * Logs a fixed message when loading history fails; the throwable is discarded.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

object HistoryLoadErrorAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        LogUtil.log("获取翻译历史记录出错了")
    }
}
