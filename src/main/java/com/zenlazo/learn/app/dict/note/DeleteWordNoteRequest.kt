/*
 * Sends the note-deletion request for the current user to the API, passing the caller's arguments
 * unchanged.
 */
package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse

/**
 * 删除用户笔记
 */
suspend fun deleteWordNoteRequest(args: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.deleteWordNote(AccountHelper.getUserId(), args)
}
