/*
 * Ignores the thrown error and only logs a fixed message.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

object GetHistoryError :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        LogUtil.log("获取分词历史记录出错了")
    }
}
