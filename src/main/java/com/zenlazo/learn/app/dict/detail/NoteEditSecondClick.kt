/*
 * Behaves the same as NoteEditClick: when editable, it opens the note editor with the current
 * word's objectId and note.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToNoteEdit

class NoteEditSecondClick(
	private val editable: Boolean,
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	override fun invoke(it: View) {
		if (editable) {
			dictWordDetailView.currentWord?.let { word ->
				dictWordDetailView.presenter?.apply {
					fragment.navToNoteEdit(word.objectId, word.note)
				}
			}
		}
	}
}
