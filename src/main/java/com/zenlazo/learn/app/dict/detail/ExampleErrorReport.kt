/*
 * Sends an example error report built from the map for the current user, and the response body is
 * untyped.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun exampleErrorReport(map: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.addExampleErrorReport(AccountHelper.getUserId(), map)
}
