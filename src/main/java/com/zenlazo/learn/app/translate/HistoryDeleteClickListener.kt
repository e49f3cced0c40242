/*
 * On a long press, asks for confirmation in a dialog whose confirm action is a
 * DeleteHistoryCallback built from the fragment and the pressed position, with a cancel button
 * beside it.
 */
package com.zenlazo.learn.app.translate

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class HistoryDeleteClickListener(
    private val fragment: TranslateFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        fragment.showMessage("是否删除该翻译记录？", positiveAction = DeleteHistoryCallback(fragment, position), negativeButtonText = "取消")
        // Returning true reports the long press as handled.
        return true
    }
}
