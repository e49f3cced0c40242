/*
 * Suspends on apiService.loginByPhone with the caller's map and returns its result unchanged.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService

suspend fun phoneLoginRequest(map: HashMap<String, String>) = apiService.loginByPhone(map)
