/*
 * Logs a fixed message when deleting history fails; the throwable goes unused.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

object DeleteHistoryError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.debug("删除历史记录出错了")
    }
}
