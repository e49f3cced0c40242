/*
 * Click handler for the collect icon: words with def set add or remove the collect through the
 * presenter's view model, and other words open the collect sheet instead.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet

class CollectClick(
	private val dictWordDetailView: DictWordDetailView
) : (View) -> Unit {
	
	override fun invoke(it: View) {
		dictWordDetailView.presenter ?: return
		dictWordDetailView.currentWord?.let { word ->
			if (word.def) {
				// Blocks further taps before the view model call; this handler never turns it back
				// on.
				dictWordDetailView.binding.imageCollect.isClickable = false
				dictWordDetailView.presenter?.apply {
					val count = word.count
					// A count above zero takes the delete path; zero or less adds the collect.
					if (count > 0) {
						viewModel.deleteDictWordCollect(word)
					} else {
						viewModel.dictWordCollect(word)
					}
				}
			} else {
				dictWordDetailView.presenter?.apply {
					fragment.navToDictWordCollectSheet(word)
				}
			}
		}
	}
}
