package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

/**
 *  收藏到生词本
 */
suspend fun kanjiCollectToUserbookRequest(map: HashMap<String, String>): ApiResponse<Kanji?> {
    // The map alone chooses the books, and only the token is added here.
    return apiService.addKanjiCollectState(AccountHelper.getToken(),map)
}
