package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

/**
 * 默认收藏
 */
suspend fun kanjiCollectRequest(map: HashMap<String, String>): ApiResponse<Kanji?> {
    // This adds to the default collection, with the token read fresh on each call.
    return apiService.addDefaultKanjiCollectState(AccountHelper.getToken(),map)
}
