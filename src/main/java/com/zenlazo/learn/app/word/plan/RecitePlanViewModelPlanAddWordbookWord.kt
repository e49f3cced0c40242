package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.word.common.RecitePlan
import response.ApiResult

/**
 * The map goes out unchanged with the current token; the caller reads success or failure from the
 * returned ApiResult.
 */
internal suspend fun RecitePlanViewModel.planAddWordbookWord(map: HashMap<String, String>): ApiResult<RecitePlan> {
    return getApiService().addWordbookWordToRecitePlan(AccountHelper.getToken(), map)
}
