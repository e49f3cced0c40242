/*
 * Handles row child clicks: tapping a delete icon shows a confirm prompt with a cancel button,
 * whose positive action is DeleteNoteAction for that item's objectId.
 */
package com.zenlazo.learn.app.kanji.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class KanjiNoteItemClickListener(private val fragment: KanjiNoteListFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the fragment's listAdapter data rather than the adapter argument,
        // so both must hold the same list.
        val item = fragment.listAdapter.data[position] as KanjiSearch
        if (view.id == R.id.img_delete) {
            val itemId = item.objectId
            fragment.showMessage("确定删除该条汉字笔记吗？",
                positiveAction = DeleteNoteAction(fragment, itemId),
                negativeButtonText = "取消"
            )
        }
    }
}
