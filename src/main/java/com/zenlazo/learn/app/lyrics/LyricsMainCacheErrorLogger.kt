/*
 * Logs a throwable's message at info level; null messages log nothing.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.common.ext.util.LogUtil

internal val LyricsMainCacheErrorLogger: (Throwable) -> Unit = { it: Throwable -> it.message?.let { LogUtil.info(it) }}
