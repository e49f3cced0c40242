package com.zenlazo.learn.app.kana.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.kana.KanaViewModel

object KanaDetailObserver {
    fun observe(owner: LifecycleOwner, detailView: KanaDetailView, kanaViewModel: KanaViewModel) {
        kanaViewModel.detailState.observe(owner) {
            with(detailView) {
                if (it.success) {
                    // Only a collect value of 1 counts as collected.
                    binding.imageCollect.isSelected = it.data.collect == 1
                } else {
                    it.message.showToast()
                }
                // Re-enabled on both outcomes, so a failed request never leaves the toggle locked.
                binding.imageCollect.isClickable = true
            }
        }
    }
}
