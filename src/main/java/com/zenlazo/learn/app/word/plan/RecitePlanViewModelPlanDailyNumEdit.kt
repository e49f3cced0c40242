/*
 * Sends the given map of plan fields to updateRecitePlan for the current user and returns the raw
 * ApiResponse, changing no local store or UI state.
 */
package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.common.network.ApiResponse

internal suspend fun RecitePlanViewModel.updateRecitePlanDailyNum(map: HashMap<String, String>): ApiResponse<RecitePlan?> {
    return apiService.updateRecitePlan(AccountHelper.getUserId(), map)
}
