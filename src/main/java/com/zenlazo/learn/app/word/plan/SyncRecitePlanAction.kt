/*
 * Asks the activity-shared WordViewModel to download learning records for this plan's objectId.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan

class SyncRecitePlanAction(
    private val fragment: RecitePlanFragment,
    private val recitePlan: RecitePlan
) : () -> kotlin.Unit {

    override fun invoke() {
        fragment.wordViewModel.downloadLearnRecords(recitePlan.objectId)
    }
}
