/*
 * Handles taps on child views inside a row of the not-learned kana list. The row's kana is read
 * from the fragment's adapter data by position. The speaker area plays the kana, the easy area
 * marks it easy inside the checkIfShowKanaEasyTips callback, and the collect area toggles
 * collection through the fragment's view model.
 */
package com.zenlazo.learn.app.kana.list.not

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.utils.checkIfShowKanaEasyTips
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class KanaNotLearnItemChildClickListener(val fragment: KanaNotLearnListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val kana = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.item_speaker_iv -> {
                fragment.player.requireKana(kana)
            }

            R.id.item_easy_layout -> {
                fragment.checkIfShowKanaEasyTips {
                    fragment.viewModel.markEasy(kana)
                }
            }

            R.id.item_collect -> {
                // A collect value of 1 means the kana is already collected, so the tap cancels it;
                // any other value collects it.
                if (kana.collect == 1) {
                    fragment.viewModel.cancelCollect(kana)
                } else {
                    fragment.viewModel.collect(kana)
                }
            }
        }
    }
}
