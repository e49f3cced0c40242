/*
 * Suspends on apiService.bindAccount with AccountHelper's user id, read at call time, and the map.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService

suspend fun thirdBindRequest(map: HashMap<String, String>) =
    apiService.bindAccount(AccountHelper.getUserId(), map)
