/*
 * Click handler that navigates from the dictionary to the word label screen, passing the current
 * word's objectId in a bundle under bundle_key_id.
 */
package com.zenlazo.learn.app.dict.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import navigation.navigateAction

class NoteWordbookClick(
	private val editable: Boolean,
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 带上单词 id 跳转
	 */
	override fun invoke(it: View) {
		// Nothing happens unless the view is editable and has both a current word and a presenter.
		if (editable) {
			dictWordDetailView.currentWord?.let { word ->
				dictWordDetailView.presenter?.apply {
					val wordId = word.objectId
					val controller: NavController = fragment.findNavController()
					controller.navigateAction(R.id.action_dict_to_word_label, Bundle().apply { putString("bundle_key_id", wordId) })
				}
			}
		}
	}
}
