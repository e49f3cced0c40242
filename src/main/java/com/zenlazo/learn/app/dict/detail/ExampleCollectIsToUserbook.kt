/*
 * Asks the server for the current user's example collect states matching the map and returns the
 * raw list response unchecked.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun exampleCollectIsToUserbook(map: HashMap<String, String>): ApiResponse<ArrayList<DExampleUserBook>?> {
    return apiService.listExampleCollectStates(AccountHelper.getUserId(), map)
}
