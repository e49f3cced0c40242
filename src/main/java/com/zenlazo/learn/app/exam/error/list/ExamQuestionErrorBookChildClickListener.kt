/*
 * Handles taps on a row's child views: tapping the delete icon opens a confirmation dialog whose
 * confirm action comes from the fragment.
 */
package com.zenlazo.learn.app.exam.error.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ExamQuestionErrorBookChildClickListener(private val fragment: ExamQuestionErrorBookListFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's adapter data rather than the adapter argument, so position
        // must index that list.
        val info: BaseEntity = fragment.listAdapter.data[position] as ExamQuestionSearch
        when (view.id) {
            R.id.deleteView -> {
                // deleteErrorCollect runs now, while the dialog is being built, and its return
                // value becomes the confirm action.
                fragment.showMessage(message = "是否删除该错题？", negativeButtonText = "取消",
                    positiveAction = fragment.deleteErrorCollect(info.objectId)
                )
            }
        }
    }
}
