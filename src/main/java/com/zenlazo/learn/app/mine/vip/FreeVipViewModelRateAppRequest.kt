/*
 * Sends the caller's map to getFreeVip with the account token, the same endpoint as
 * downloadJpLearnRequest.
 */
package com.zenlazo.learn.app.mine.vip

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun rateAppRequest(map: HashMap<String, String>) = apiService.getFreeVip(
    AccountHelper.getToken(), map
)
