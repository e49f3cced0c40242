/*
 * Logs a fixed message when clearing history fails; the throwable goes unused.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

object ClearHistoryError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.debug("清空历史记录出错了")
    }
}
