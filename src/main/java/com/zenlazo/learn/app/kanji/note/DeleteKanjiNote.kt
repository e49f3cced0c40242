/*
 * Deletes a kanji note through the API, using the current user's id and the caller's parameter
 * map.
 */
package com.zenlazo.learn.app.kanji.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun deleteKanjiNote(map: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.deleteKanjiNote(AccountHelper.getUserId(), map)
}
