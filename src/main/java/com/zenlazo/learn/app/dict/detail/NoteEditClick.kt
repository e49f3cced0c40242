/*
 * Click handler that opens the note editor with the current word's objectId and existing note,
 * only when the view is editable.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToNoteEdit

class NoteEditClick(
	private val editable: Boolean,
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 新增or编辑笔记
	 */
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
