/*
 * Reports a failed note save on the app-wide wordOpResult, keeping the typed text and the server's
 * error message.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

fun KanjiDetailViewModel.updateKanjiNoteError(kanjiId: String,inputContent:String,it: AppException) {
    appViewModel.wordOpResult.setValue(WordOpResult(false,kanjiId,inputContent, errorMsg = it.errorMsg))
}
