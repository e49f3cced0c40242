/*
 * Passes the receiver map, with the current account token, to the API service's deleteWordNote
 * call and returns its response unchanged.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

suspend fun HashMap<String, String>.deleteWordNoteRequest(): ApiResponse<Any?> {
    return apiService.deleteWordNote(AccountHelper.getToken(), this)
}
