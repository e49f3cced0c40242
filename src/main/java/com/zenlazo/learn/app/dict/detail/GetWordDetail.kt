/*
 * Fetches one word's detail for the current user using the map's fields and returns the raw
 * response.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun getWordDetail(map: HashMap<String, String>): ApiResponse<DWord?> {
    return apiService.getWordDetail(AccountHelper.getUserId(), map)
}
