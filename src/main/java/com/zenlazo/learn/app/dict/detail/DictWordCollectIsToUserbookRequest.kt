/*
 * Passes the receiver map, with the current account token, to the API service's
 * listWordCollectStates call and returns its response, whose data is a nullable list of user
 * books.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.ArrayList
import java.util.HashMap

suspend fun HashMap<String, String>.dictWordCollectIsToUserbookRequest(): ApiResponse<ArrayList<DUserBook>?> {
    return apiService.listWordCollectStates(AccountHelper.getToken(), this)
}
