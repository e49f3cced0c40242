/*
 * Asks the activity-shared WordViewModel to upload learning records for this plan's objectId.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan

class SyncRecitePlanAltAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> kotlin.Unit {

    override fun invoke() {
        fragment.wordViewModel.uploadLearnRecords(recitePlan.objectId)
    }
}
