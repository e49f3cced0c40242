package com.zenlazo.learn.app.kanji.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import m1.a_2

class KanjiNoteItemClickListener(private val fragment: KanjiNoteListFragment) :
    a_2 {
    override fun h(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's adapter, not the adapter passed in. The cast assumes every
        // entry is a KanjiSearch.
        val item = fragment.getListAdapter().data[position] as KanjiSearch
        // Only the delete icon responds, and clicks elsewhere in the row do nothing.
        if (view.id == R.id.img_delete) {
            val itemId = item.objectId
            fragment.showMessage("确定删除该条汉字笔记吗？",
                positiveAction = DeleteNoteAction(fragment, itemId),
                negativeButtonText = "取消"
            )
        }
    }
}
