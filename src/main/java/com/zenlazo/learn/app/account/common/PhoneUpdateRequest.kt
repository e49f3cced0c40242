/*
 * Suspends on apiService.updatePhone, pairing the user id AccountHelper holds at call time with
 * the map.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService

suspend fun phoneUpdateRequest(map: HashMap<String, String>) =
    apiService.updatePhone(AccountHelper.getUserId(), map)
