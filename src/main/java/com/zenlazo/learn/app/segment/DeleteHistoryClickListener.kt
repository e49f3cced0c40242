package com.zenlazo.learn.app.segment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import m1.c_2

/**
 * Desc 点击后确认是否删除记录
 */
class DeleteHistoryClickListener(val fragment: KanjiSegmentFragment) : c_2 {

    /**
     * Asks for confirmation first. The record at position is deleted only if the positive button
     * is pressed.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.showMessage(
            "是否删除该记录？",
            positiveAction = { deleteHistory(fragment, position) },
            negativeButtonText = "取消"
        )
    }
}
