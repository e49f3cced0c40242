package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.common.network.ApiResponse

/**
 * The map goes out unchanged with the current token; the caller reads success or failure from the
 * returned ApiResponse.
 */
internal suspend fun RecitePlanViewModel.planAddWordbookWord(map: HashMap<String, String>): ApiResponse<RecitePlan?> {
    return apiService.addWordbookWordToRecitePlan(AccountHelper.getUserId(), map)
}
