/*
 * Sends a note deletion with the current account token; deleteKanjiNote builds the map holding
 * only the kanjiId.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

suspend fun deleteKanjiNoteRequest(map: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.deleteKanjiNote(AccountHelper.getToken(),map)
}
