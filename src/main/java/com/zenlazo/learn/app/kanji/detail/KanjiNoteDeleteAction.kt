/*
 * Wraps note deletion as a no-argument function that deletes the captured kanji's note by
 * objectId.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.kanji.common.Kanji

class KanjiNoteDeleteAction(
    private val mViewModel: KanjiDetailViewModel,
    private val kanji: Kanji
) : (() -> Unit) {

    override fun invoke() {
        mViewModel.deleteKanjiNote(kanji.objectId)
    }
}
