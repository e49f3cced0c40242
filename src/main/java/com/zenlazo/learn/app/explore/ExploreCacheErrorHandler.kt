/*
 * Logs the message of a failed cache read; a null message logs nothing.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.common.ext.util.LogUtil

object ExploreCacheErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.message?.let { LogUtil.log(it) }
    }
}
