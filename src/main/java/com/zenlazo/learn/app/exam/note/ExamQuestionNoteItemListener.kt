/*
 * Handles child-view taps in the note list. Only the delete button reacts; its confirmation
 * carries the fragment's DeleteNoteAction keyed by the row's objectId.
 */
package com.zenlazo.learn.app.exam.note

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showMessage

/**
 * The delete button of a note row asks first, then deletes that question's note.
 */
class ExamQuestionNoteItemListener(private val fragment: ExamQuestionNoteListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.itemDeleteBtn) {
            // The row is read from the fragment's listAdapter, not from the adapter argument, so
            // position must index that list's data.
            val item = fragment.listAdapter.data[position]
            fragment.showMessage(
                "确定删除该条试题笔记吗？",
                positiveAction = fragment.DeleteNoteAction(item.objectId),
                negativeButtonText = "取消"
            )
        }
    }
}
