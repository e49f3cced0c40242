/*
 * Handles taps on child views in a row of the learned word list, mapping each view id to voice
 * playback, a collect change, the easy-word tips check, a meaning toggle or opening the word
 * detail. The row is read from fragment.listAdapter at the tapped position, and toggles are
 * redrawn through the adapter given to the constructor. Playback uses fragment.voicePlayer, and
 * the detail jump records fragment.targetId first.
 */
package com.zenlazo.learn.app.word.list.learned

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class WordLearnedItemClickListener(
    val fragment: WordLearnedListFragment,
    val adapter: WordLearnedListAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position comes from the adapter that fired the event. fragment.listAdapter must hold the
        // same list, or data[position] picks a different row or throws when out of range.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            //语音播放
            R.id.viewAudio -> {
                val word = item.dWord ?: return
                VoicePlayHelper.playWordVoice(
                    fragment.voicePlayer,
                    word.objectId,
                    word.sound,
                    fragment.voiceDownloadViewModel,
                    word
                )
            }
            //编辑收藏
            R.id.ivListCollect -> {
                val word = item.dWord ?: return
                // With def set, a count above zero removes the collect and otherwise one is added,
                // both through dictDetailViewModel. With def unset, the collect sheet opens.
                if (word.def) {
                    if (word.count > 0) {
                        fragment.dictDetailViewModel.deleteDictWordCollect(word)
                    } else {
                        fragment.dictDetailViewModel.dictWordCollect(word)
                    }
                } else {
                    fragment.navToDictWordCollectSheet(word)
                }
            }

            // Unlike the other branches, this runs even when dWord is null, and it uses
            // easyTipsAction.
            R.id.ivListError -> {
                val easyTipsAction = WordActionCallback(fragment, item)
                fragment.checkIfShowWordEasyTips(easyTipsAction)
            }

            R.id.viewListShowInter -> {
                item.dWord ?: return
                item.showInter = true
                // Rebinding the single row lets WordLearnedListAdapter.convert read showInter and
                // swap the overlays.
                this.adapter.notifyItemChanged(position)
            }

            R.id.tvListInter -> {
                item.dWord ?: return
                item.showInter = false
                this.adapter.notifyItemChanged(position)
            }

            R.id.viewListItem -> {
                item.dWord ?: return
                fragment.targetId = position
                fragment.goWordDetail(
                    fragment.wordViewModel,
                    fragment.wordList,
                    position,
                    14
                )
            }
        }
    }
}
