/*
 * Adds an example collect state for the current user from the map's fields and returns the
 * server's ApiResponse as is.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun exampleCollectToUserbook(map: HashMap<String, String>): ApiResponse<DExampleCollectState?> {
    return apiService.addExampleCollectState(AccountHelper.getUserId(), map)
}
