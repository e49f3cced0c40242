package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.launchWithLoading

class SwitchPlanTipsAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> kotlin.Unit {

    /**
     * Same request shape as delete, but with an empty third lambda; success on switchPlanResult
     * navigates back.
     */
    override fun invoke() {
        val model = fragment.viewModel
        val objectId = recitePlan.objectId
        val map = hashMapOf("recitePlanId" to objectId)
        model.launchWithLoading(
            { model.requestSwitchRecitePlan(map) },
            model.switchPlanResult,
            { },
            true,
            "正在切换计划，请稍后……"
        )
    }
}
