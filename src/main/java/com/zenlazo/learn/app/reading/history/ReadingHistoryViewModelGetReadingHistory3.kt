package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * Handles a failed load by logging a fixed message and leaving history unchanged.
 */
internal object ReadingHistoryViewModelGetReadingHistory3 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtil.log("获取阅读历史记录出错了")
    }
}
