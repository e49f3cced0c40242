/*
 * Handles taps on child views of a row in the not-learned word list, branching on the tapped
 * view's id. It reads the row from the fragment's list adapter and redraws through the
 * constructor's adapter, so both must hold the same rows.
 */
package com.zenlazo.learn.app.word.list.not

import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.updateWord
import com.zenlazo.learn.app.word.list.learned.WordLearnedListAdapter
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips

class WordNotLearnedClickListener(
    val fragment: WordNotLearnedListFragment,
    val adapter: WordLearnedListAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row comes from fragment.listAdapter, not from baseAdapter, so position must be a
        // valid index into that list.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.ivListCollect -> {
                item.dWord?.let { word ->
                    // 判断下该词本身有没有收藏，如果已收藏，就直接取消收藏
                    if (word.def) {
                        // A count above zero is treated as already collected, so a tap toggles:
                        // count 2 deletes the collection, count 0 adds it.
                        val collected = word.count
                        if (collected > 0) {
                            fragment.dictWordDetailViewModel.value.deleteDictWordCollect(word)
                        } else {
                            fragment.dictWordDetailViewModel.value.dictWordCollect(word)
                        }
                    } else {
                        // When def is false nothing is toggled here; the collect sheet is opened
                        // for this word instead.
                        fragment.navToDictWordCollectSheet(word)
                    }
                }
            }

            R.id.viewListShowInter -> {
                item.dWord?.run {
                    // Showing and hiding are split across two views; only the showInter flag
                    // changes, and notifyItemChanged redraws just this row. Like most branches,
                    // this does nothing when dWord is null.
                    item.showInter = true
                    adapter.notifyItemChanged(position)
                }
            }

            R.id.tvListInter -> {
                item.dWord?.run {
                    item.showInter = false
                    adapter.notifyItemChanged(position)
                }
            }

            R.id.viewAudio -> {
                item.dWord?.run {
                    VoicePlayHelper.playWordVoice(
                        fragment.voicePlayer.value,
                        objectId,
                        sound,
                        fragment.voiceDownloadViewModel.value,
                        this
                    )
                }
            }

            R.id.ivListError -> {
                // Unlike the other branches this one does not check dWord; updateWord runs only
                // through the callback given to checkIfShowWordEasyTips.
                fragment.checkIfShowWordEasyTips { fragment.wordViewModel.updateWord(item) }
            }

            R.id.viewListItem -> {
                item.dWord?.run {
                    // The tapped position is stored on the fragment before navigating, and the
                    // same position is passed along with the full word list.
                    fragment.naviId = position
                    // 跳转到单词小卡片
                    fragment.goWordDetail(
                        fragment.wordViewModel,
                        fragment.wordList,
                        position,
                        15
                    )
                }
            }
        }
    }

}
