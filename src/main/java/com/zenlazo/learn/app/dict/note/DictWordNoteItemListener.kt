/*
 * Handles taps on child views inside rows of the word-note list. The voice view plays the row's
 * word audio through the fragment's player and voice view model. The select icon asks the user to
 * confirm, and on confirmation runs the delete action for that word. Clicks on any other child
 * view do nothing.
 */
package com.zenlazo.learn.app.dict.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper

class DictWordNoteItemListener(private val fragment: DictWordNoteListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the fragment's own adapter data rather than the adapter passed in, so
        // the position must index that list.
        val wordSearch = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.text_voice -> {
                VoicePlayHelper.playWordVoice(
                    fragment.player,
                    wordSearch.objectId,
                    wordSearch.sound,
                    fragment.voiceViewModel,
                    null
                )
            }

            R.id.iv_selected -> {
                val wordId = wordSearch.objectId
                // Nothing is deleted unless the user picks the positive button.
                fragment.showMessage(
                    message = "确定删除该条单词笔记吗？",
                    negativeButtonText = "取消",
                    positiveAction = DeleteWordNoteAction(fragment, wordId)
                )
            }
        }

    }

}
