package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.launchRequest

class SwitchPlanTipsAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> kotlin.Unit {

    /**
     * Same request shape as delete, but with no third lambda; success on switchPlanResult
     * navigates back.
     */
    override fun invoke() {
        val model = fragment.viewModel
        val objectId = recitePlan.objectId
        val map = hashMapOf("recitePlanId" to objectId)
        model.launchRequest(
            { model.requestSwitchRecitePlan(map) },
            model.switchPlanResult,
            loadingMessage = "正在切换计划，请稍后……"
        )
    }
}
