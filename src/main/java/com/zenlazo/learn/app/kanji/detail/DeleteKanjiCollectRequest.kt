/*
 * Sends the removal of a kanji from the default book with the current account token;
 * deleteKanjiCollect supplies the map holding only the kanjiId.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

/**
 *  默认生词本收藏
 */
suspend fun deleteKanjiCollectRequest(map: HashMap<String, String>): ApiResponse<Kanji?> {
    return apiService.deleteDefaultKanjiCollectState(AccountHelper.getToken(),map)
}
