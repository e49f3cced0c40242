package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Sends the note fields under the current user's id, passing the map unchanged.
 */
suspend fun updateWordNoteRequest(map: HashMap<String, String>) =
    getApiService().addWordNote(AccountHelper.getUserId(), map)
