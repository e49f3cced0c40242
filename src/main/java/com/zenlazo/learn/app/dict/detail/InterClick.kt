/*
 * Click handler that asks the presenter to open the current word with the flag false, where
 * KrInterClick passes true.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View

class InterClick(
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 释义
	 */
	override fun invoke(it: View) {
		dictWordDetailView.currentWord?.let { word ->
			dictWordDetailView.presenter?.apply {
				openWord(word, false)
			}
		}
	}
}
