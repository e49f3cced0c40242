/*
 * Calls the getFreeVip endpoint with the current account token and the caller's parameter map.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun downloadJpLearnRequest(map: HashMap<String, String>) = apiService.getFreeVip(
    AccountHelper.getToken(), map
)
