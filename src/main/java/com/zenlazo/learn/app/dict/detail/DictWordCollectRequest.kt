/*
 * Passes the receiver map, with the current account token, to the API service's
 * addDefaultWordCollectState call and returns its response, whose data is a nullable word.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

suspend fun HashMap<String, String>.dictWordCollectRequest():ApiResponse<DWord?> {
    return apiService.addDefaultWordCollectState(AccountHelper.getToken(), this)
}
