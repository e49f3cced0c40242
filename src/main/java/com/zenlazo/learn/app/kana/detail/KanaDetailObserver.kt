/*
 * Links collect results to the detail view: success sets the icon's selected state from
 * kana.collect, and failure toasts the message.
 */
package com.zenlazo.learn.app.kana.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.kana.KanaViewModel

object KanaDetailObserver {
    fun observe(owner: LifecycleOwner, detailView: KanaDetailView, kanaViewModel: KanaViewModel) {
        kanaViewModel.collectEvent.observe(owner) {
            with(detailView) {
                if (it.success) {
                    binding.imageCollect.isSelected = it.kana.collect == 1
                } else {
                    showToast(it.message)
                }
                // Runs for both outcomes, so the icon becomes tappable again after any result.
                binding.imageCollect.isClickable = true
            }
        }
    }
}
