package com.zenlazo.learn.app.kanji.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import response.ApiResult

/**
 * The user id comes from AccountHelper, not from the map.
 */
suspend fun deleteKanjiNote(map: HashMap<String, String>): ApiResult<Any> {
    return getApiService().deleteKanjiNote(AccountHelper.getUserId(), map)
}
