/*
 * Handles taps on the child views of an error-word row. Each branch reads the row from the
 * fragment's adapter by position and does one of: play the word's sound, collect or uncollect it,
 * remove it from the errors, show or hide its meaning, or open its detail. Every branch except the
 * error icon returns early when the row has no dWord.
 */
package com.zenlazo.learn.app.reading

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordCollectSheet
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.word.deleteErrorWord
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.app.word.list.error.WordErrorListAdapter
import com.zenlazo.learn.app.word.list.error.WordErrorListFragment

/**
 * The error list's row buttons, as in the easy list; the error icon takes the word off the error
 * list. position indexes fragment.listAdapter.data.
 */
class ReadingItemClickListener(
    val fragment: WordErrorListFragment,
    val adapter: WordErrorListAdapter
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row comes from fragment.listAdapter rather than from the adapter argument. The
        // constructor's adapter is reached only as this.adapter, because the parameter of the same
        // name shadows it.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.viewAudio -> {
                val word = item.dWord ?: return
                VoicePlayHelper.playWordVoice(fragment.player, word.objectId, word.sound, fragment.voiceDownloadViewModel, word)
            }

            R.id.ivListCollect -> {
                val word = item.dWord ?: return
                // When word.def is true, the collect icon toggles in place: a count above zero
                // deletes the collection, and zero adds one. Otherwise the collect sheet opens for
                // the word.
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

            R.id.ivListError -> fragment.wordViewModel.deleteErrorWord(item)

            R.id.viewListShowInter -> {
                item.dWord ?: return
                // Only the item's flag changes, and notifyItemChanged redraws just that row so the
                // meaning appears. The tvListInter branch reverses this.
                item.showInter = true
                this.adapter.notifyItemChanged(position)
            }

            R.id.tvListInter -> {
                item.dWord ?: return
                item.showInter = false
                this.adapter.notifyItemChanged(position)
            }

            R.id.viewListItem -> {
                item.dWord ?: return
                // position indexes listAdapter.data but is also passed as an index into
                // fragment.wordList, so the two lists must keep the same order for the detail to
                // open on the tapped word.
                fragment.currentIndex = position
                fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 17)
            }
        }
    }
}
