/*
 * Passes the caller's map and the current account token to the verifyAdReward endpoint.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun verifyAdRewardRequest(map: HashMap<String, String>) = apiService.verifyAdReward(
    AccountHelper.getToken(), map
)
