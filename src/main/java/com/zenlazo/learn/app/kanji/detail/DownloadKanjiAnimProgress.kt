/*
 * Forwards each progress update to animState as current size, total size and the progress value.
 */
package com.zenlazo.learn.app.kanji.detail

import app.ui.state.DownloadState
import rxhttp.wrapper.entity.Progress

fun KanjiDetailViewModel.downloadKanjiAnimProgress(p: Progress) {
    animState.postValue(DownloadState.ProgressState(p.currentSize, p.totalSize, p.progress))
}
