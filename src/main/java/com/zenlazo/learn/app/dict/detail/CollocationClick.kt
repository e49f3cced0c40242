/*
 * Click handler that opens the collocation sheet for the view's current word; it does nothing
 * without a current word or presenter.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToDictWordCollocationSheet

class CollocationClick(
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	/**
	 * 词汇搭配
	 */
	override fun invoke(it: View) {
		dictWordDetailView.currentWord?.let { word ->
			dictWordDetailView.presenter?.apply {
				fragment.navToDictWordCollocationSheet(word)
			}
		}
	}
}
