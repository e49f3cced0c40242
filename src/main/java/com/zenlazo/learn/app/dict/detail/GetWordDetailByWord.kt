/*
 * Looks up a word's search detail for the current user from the map and returns the server's
 * response, whose data may be null.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DWordFind
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun getWordDetailByWord(map: HashMap<String, String>): ApiResponse<DWordFind?> {
    return apiService.findWordSearchDetail(AccountHelper.getUserId(), map)
}
