/*
 * Asks for confirmation when a history row is long-pressed; confirming runs DeleteHistoryAction
 * with the fragment and that row's adapter position.
 */
package com.zenlazo.learn.app.segment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.chad.library.adapter.base.listener.OnItemLongClickListener

/**
 * Desc 点击后确认是否删除记录
 */
class DeleteHistoryClickListener(val fragment: KanjiSegmentFragment) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        fragment.showMessage(
            "是否删除该记录？",
            positiveAction = DeleteHistoryAction(fragment, position),
            negativeButtonText = "取消"
        )
        // Returning true marks the long press as handled.
        return true
    }
}
