/*
 * Reports a failed note deletion on noteState, with an empty note and the server's error message.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

fun KanjiDetailViewModel.deleteKanjiNoteError(kanjiId: String, it: AppException) {
    noteState.setValue(WordOpResult(false, kanjiId, "", errorMsg = it.errorMsg))
}
