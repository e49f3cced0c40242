/*
 * Click handler that asks the presenter to open the current word with the flag true, where
 * InterClick passes false.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View

class KrInterClick(
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 韩语释义
	 */
	override fun invoke(it: View) {
		dictWordDetailView.currentWord?.let { word ->
			dictWordDetailView.presenter?.apply {
				openWord(word, true)
			}
		}
	}
}
