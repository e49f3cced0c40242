/*
 * Logs a failed history deletion and drops the thrown error.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

object DeleteHistoryErrorCallback: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogUtil.log("删除历史记录出错了")
    }
}
