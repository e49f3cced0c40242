/*
 * Publishes a deleted note, as empty text, both on this view model's noteState and on the app-wide
 * noteDeleteResult.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.WordOpResult

fun KanjiDetailViewModel.deleteKanjiNoteSuccess(kanjiId: String) {
    noteState.setValue(WordOpResult(kanjiId, ""))
    appViewModel.noteDeleteResult.setValue(WordOpResult(kanjiId, ""))
}
