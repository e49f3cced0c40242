package com.zenlazo.learn.app.word.plan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage

/**
 * A tap on a plan row asks to switch to that plan; the plan being learned needs no switch.
 */
class RecitePlanItemClickListener(private val fragment: RecitePlanFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val recitePlan = fragment.listAdapter.data[position]
        if (recitePlan.learning) {
            fragment.showFragmentToast("正在学习该计划")
            return
        }
        fragment.showMessage(
            message = "确定切换至【${recitePlan.name.replace("\n", "")}】吗？",
            positiveAction = SwitchPlanTipsAction(fragment, recitePlan),
            negativeButtonText = "取消"
        )
    }
}
