package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * A failed load is only logged; setValue() is never called.
 */
object GetHistoryError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.debug("获取历史记录出错了")
    }
}
