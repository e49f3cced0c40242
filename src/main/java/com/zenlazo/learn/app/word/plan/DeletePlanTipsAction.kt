/*
 * Deletes one recite plan when invoked, sending its objectId under the key recitePlanId through
 * launchRequest with a deleteRecitePlanFallback for that id; the outcome lands in
 * deletePlanResult, where RecitePlanFragment removes the matching row.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.launchRequest

class DeletePlanTipsAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> kotlin.Unit {

    override fun invoke() {
        val model = fragment.viewModel
        val objectId = recitePlan.objectId
        val map = hashMapOf("recitePlanId" to objectId)
        model.launchRequest(
            { model.requestDeleteRecitePlan(map) },
            model.deletePlanResult,
            { model.deleteRecitePlanFallback(objectId) },
            loadingMessage = "正在删除计划，请稍后……"
        )
    }
}
