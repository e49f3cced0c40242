/*
 * Click handler that opens the word detail sheet for a related word, searching by the second
 * word's text.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.dict.common.DSecondWord
import com.zenlazo.learn.app.dict.common.DWordSearch

class CollationWordClick(
	private val secondWord: DSecondWord,
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 相关词汇
	 */
	override fun invoke(it: View) {
		// Does nothing when the related word has no text or the view has no presenter.
		secondWord.word?.let { word ->
			dictWordDetailView.presenter?.apply {
				val wordSearch = DWordSearch(word)
				fragment.navToDictWordDetailSheet(wordSearch)
			}
		}
	}
}
