/*
 * Saves a note for a kanji with the current account token; the map holds the kanjiId and the note
 * text.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

suspend fun updateKanjiNoteRequest(map: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.addKanjiNote(AccountHelper.getToken(),map)
}
