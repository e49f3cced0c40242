/*
 * Saves the plan to RecitePlanStore, then calls WordReciteMoreStore.clearTodayMore(); when both
 * return, the result is always true.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.WordReciteMoreStore
import com.zenlazo.learn.app.word.utils.RecitePlanStore

internal fun RecitePlanViewModel.savePlanAndClearMore(recitePlan: RecitePlan): Boolean {
    RecitePlanStore.savePlan(recitePlan)
    //重置每日补充量
    WordReciteMoreStore.clearTodayMore()
    return true
}
