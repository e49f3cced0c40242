/*
 * Publishes the saved note text for the kanji on the app-wide wordOpResult.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.WordOpResult

fun KanjiDetailViewModel.updateKanjiNoteSuccess(kanjiId: String,inputContent:String) {
    appViewModel.wordOpResult.setValue(WordOpResult(kanjiId,inputContent))
}
