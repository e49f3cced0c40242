/*
 * Confirms and performs the deletion of one history row on long press. After the user confirms,
 * the row's objectId goes to deletePaperHistoryRequest under historyId. On success the cached copy
 * is deleted and the row is published, so the fragment's deletedHistory observer removes it.
 * Failures go to showDeletePaperHistoryError.
 */
package com.zenlazo.learn.app.exam.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.launchRequest
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.zenlazo.learn.common.ext.launch

/**
 * 删除做题历史
 */
class PaperHistoryDeleteListener(
    private val fragment: ExamPaperHistoryFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The row is captured before the dialog opens, so the confirmation acts on the pressed row
        // even if the list shifts in the meantime.
        val history = fragment.listAdapter.data[position]
        fragment.showMessage(
            message = "是否删除该做题历史？",
            positiveAction = {
                fragment.getViewModel().run {
                    val map = hashMapOf("historyId" to history.objectId)
                    launchRequest(
                        block = {
                            deletePaperHistoryRequest(map)
                        },
                        // The row leaves the local caches first, then the list.
                        success = {
                            launch({ deletePaperHistoryCache(history) }, { publishDeletedHistory(history) })
                        },
                        error = { showDeletePaperHistoryError(it) },
                        loadingMessage = "正在删除，请稍后…"
                    )
                }
            },
            negativeButtonText = "取消"
        )
        // Returning true consumes the long press.
        return true
    }
}
