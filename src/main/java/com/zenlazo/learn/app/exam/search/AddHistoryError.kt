/*
 * Logs a fixed message when adding history fails; the throwable goes unused.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

object AddHistoryError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.debug("增加历史记录出错了")
    }
}
