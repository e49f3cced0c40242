/*
 * Click handler that asks for confirmation before deleting the current word's note;
 * DictWordDetailNoteDeleteAction runs only on the positive button.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.showMessage

class NoteDeleteClick(
	private val editable: Boolean,
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 删除笔记
	 */
	override fun invoke(it: View) {
		// A view that is not editable ignores the tap.
		if (!editable) return
		dictWordDetailView.currentWord?.let { word ->
			dictWordDetailView.presenter?.apply {
				val listener = DictWordDetailNoteDeleteAction(viewModel, word)
				fragment.showMessage("确定删除该条单词笔记吗？", positiveAction = listener, negativeButtonText = "取消")
			}
		}
	}
}
