/*
 * Suspends on apiService.loginThirdParty with only the map; no stored user id is attached.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService

suspend fun thirdLoginRequest(map: HashMap<String, String>) =
    apiService.loginThirdParty(map)
