/*
 * On a long press of a history row, asks the user to confirm deletion; confirming runs
 * ConfirmDeleteHistoryAction with the fragment and the pressed position.
 */
package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class KanaTransformDeleteListener(val fragment: KanaTransformFragment) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        fragment.apply {
            showMessage("是否删除该记录？", positiveAction = ConfirmDeleteHistoryAction(this, position), negativeButtonText = "取消")
        }
        // Returning true marks the long press as handled.
        return true
    }
}
