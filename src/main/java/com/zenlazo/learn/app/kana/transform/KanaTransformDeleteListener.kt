package com.zenlazo.learn.app.kana.transform

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.app.common.ext.showMessage
import m1.c_2

class KanaTransformDeleteListener(val fragment: KanaTransformFragment) : c_2 {
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.apply {
            // Deletion runs only after the user confirms; cancelling leaves the record. The click
            // position is captured.
            showMessage("是否删除该记录？", positiveAction = ConfirmDeleteHistoryAction(this, position), negativeButtonText = "取消")
        }
    }
}
