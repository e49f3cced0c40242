package com.zenlazo.learn.app.segment

import api.ApiResult
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService

/**
 * The account token goes with every request; params are passed through unchanged.
 */
suspend fun requestSegment(params: HashMap<String, String>): ApiResult<Segment> =
    getApiService().getSentenceToken(
        AccountHelper.getToken(),
        params
    )
