/*
 * Sends the map to the default-example collect endpoint under the current user's id and returns
 * the raw ApiResponse without handling errors.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun exampleCollect(map: HashMap<String, String>): ApiResponse<DExampleCollectState?> {
    return apiService.addDefaultExampleCollectState(AccountHelper.getUserId(), map)
}
