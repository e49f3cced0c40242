package com.zenlazo.learn.app.kanji.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.common.network.ApiResponse

/**
 * The user id comes from AccountHelper, not from the map.
 */
suspend fun deleteKanjiNote(map: HashMap<String, String>): ApiResponse<Any> {
    return getApiService().deleteKanjiNote(AccountHelper.getUserId(), map)
}
