/*
 * Suspends on apiService.resetPhonePwd with the caller's map and returns its result unchanged.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.network.apiService

suspend fun phonePwdResetRequest(map: HashMap<String, String>) = apiService.resetPhonePwd(map)
