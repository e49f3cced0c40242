package com.zenlazo.learn.app.exam.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessageDialog
import com.zenlazo.learn.common.ext.launchWithLoading
import m1.c_2

/**
 * 删除做题历史
 */
class PaperHistoryDeleteListener(
    private val fragment: ExamPaperHistoryFragment
) : c_2 {

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from fragment.listAdapter, not the adapter argument, and captured before
        // the dialog opens, so confirming acts on that item.
        val history = fragment.listAdapter.data[position]
        fragment.showMessageDialog(
            content = "是否删除该做题历史？",
            positiveAction = {
                fragment.getViewModel().run {
                    // The server key is historyId, carrying the row's objectId.
                    val map = hashMapOf("historyId" to history.objectId)
                    // success receives the view model and the captured history.
                    launchWithLoading(
                        request = {
                            deletePaperHistoryRequest(map)
                        },
                        success = { deletePaperHistorySuccess(this, history) },
                        error = { deletePaperHistoryError() },
                        complete = { deletePaperHistoryComplete(history) },
                        withLoading = true,
                        loadingMessage = "正在删除，请稍后…"
                    )
                }
            },
            rightBtnText = "取消"
        )
    }
}
