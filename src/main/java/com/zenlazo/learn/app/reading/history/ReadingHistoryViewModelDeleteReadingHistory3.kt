/*
 * Handles a failed deletion by logging a fixed message and discarding the throwable, so the row
 * stays.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.common.ext.util.LogUtil

internal object ReadingHistoryViewModelDeleteReadingHistory3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtil.log("删除阅读历史记录出错了")
    }
}
