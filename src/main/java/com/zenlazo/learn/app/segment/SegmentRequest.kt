/*
 * Calls the service with the current user id and the given params; it suspends, so call it from a
 * coroutine.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun requestSegment(params: HashMap<String, String>): ApiResponse<Segment?> =
    apiService.getSentenceToken(
        AccountHelper.getUserId(),
        params
    )
