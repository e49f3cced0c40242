/*
 * Handles child-view taps in the grammar note list: a cancel-icon tap opens a confirmation dialog
 * whose positive action gets the fragment and the tapped note's objectId.
 */
package com.zenlazo.learn.app.grammar.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showMessage
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class GrammarNoteItemClickListener(private val fragment: GrammarNoteListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val entity = fragment.listAdapter.data[position]
        // Taps on any other child view id fall through and do nothing.
        when(view.id) {
            R.id.iv_grammar_note_search_item_cancel -> {
                fragment.showMessage("确定删除该条语法笔记吗？", positiveAction = GrammarNoteListFragmentDeleteNote1(fragment, entity.objectId), negativeButtonText = "取消")
            }
        }
    }
}
