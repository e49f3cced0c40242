/*
 * Logs the real cause and posts only a fixed error message to animState.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.DownloadState

fun KanjiDetailViewModel.downloadKanjiAnimError(e: Throwable) {
    LogUtil.log("真实下载出错原因 ${e.message}")
    animState.postValue(DownloadState.ErrorState("动画下载出错"))
}
