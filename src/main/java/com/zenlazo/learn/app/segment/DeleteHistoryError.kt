/*
 * Ignores the thrown error and only logs a fixed message.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

object DeleteHistoryError :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.log("删除历史记录出错了")
    }
}
