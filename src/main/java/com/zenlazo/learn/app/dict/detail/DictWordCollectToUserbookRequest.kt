/*
 * Passes the receiver map, with the current account token, to the API service's
 * addWordCollectState call; the response it returns carries a nullable word.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

suspend fun HashMap<String, String>.dictWordCollectToUserbookRequest(): ApiResponse<DWord?> {
    return apiService.addWordCollectState(AccountHelper.getToken(), this)
}
