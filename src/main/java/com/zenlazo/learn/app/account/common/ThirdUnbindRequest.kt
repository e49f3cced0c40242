/*
 * Suspends on apiService.unbindAccount with AccountHelper's user id, read at call time, and the
 * map.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService

suspend fun thirdUnbindRequest(map: HashMap<String, String>) =
    apiService.unbindAccount(AccountHelper.getUserId(), map)
