/*
 * Handles a long press on a reading-history row: it asks the user to confirm, and only on
 * confirmation tells the fragment to delete that entry.
 */
package com.zenlazo.learn.app.reading.history

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.zenlazo.learn.app.common.ext.showMessage

class ReadingHistoryItemClickListener(private val fragment: ReadingHistoryFragment) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = fragment.listAdapter.data[position]
        fragment.showMessage("是否删除该阅读历史？", positiveAction = {
            fragment.deleteReadingHistory(item)
        }, negativeButtonText = "取消")
        // Returning true consumes the long press.
        return true
    }
}
