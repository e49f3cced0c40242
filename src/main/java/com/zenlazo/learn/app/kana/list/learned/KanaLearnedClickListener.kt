/*
 * Routes taps on child views of a learned-kana row back into the owning fragment. The collection
 * icon toggles the collect state through the fragment's view model. The minus button marks the
 * kana easy after the tips check. Tapping the text plays the kana through the fragment's player.
 */
package com.zenlazo.learn.app.kana.list.learned

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips

class KanaLearnedClickListener(val fragment: KanaLearnedListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The row is read from the fragment's own adapter by position, so i must index
        // listAdapter's current data.
        val kana = fragment.listAdapter.data[i]
        when (view.id) {
            R.id.ivCollection -> {
                // Only collect == 1 counts as collected; any other value leads to collect being
                // requested.
                if (kana.collect == 1) {
                    fragment.viewModel.cancelCollect(kana)
                } else {
                    fragment.viewModel.collect(kana)
                }
            }
            R.id.btnMinus -> {
                // markEasy runs only through the tips check callback. The row is removed later,
                // when kanaLiveData reports easy.
                fragment.checkIfShowKanaEasyTips {
                    fragment.viewModel.markEasy(kana)
                }
            }
            R.id.tvText -> {
                fragment.player.requireKana(kana)
            }
        }
    }
}
