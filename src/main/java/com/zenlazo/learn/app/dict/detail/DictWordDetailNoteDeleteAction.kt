/*
 * Wraps a view model and a word as a no-argument function; calling it asks the model to delete
 * that word's note.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.DWord

class DictWordDetailNoteDeleteAction(
    model: DictWordDetailViewModel,
    word: DWord
) : () -> Unit {

    private val model: DictWordDetailViewModel
    private val word: DWord
    init {
        this.model = model
        this.word = word
    }
    override fun invoke() {
        this.model.deleteWordNote(this.word)
    }
}
