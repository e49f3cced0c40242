package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import response.ApiResult
import java.util.HashMap

suspend fun kanjiErrorReportRequest(map: HashMap<String, String>): ApiResult<Any> {
    // Only the token is added, and the map is sent as given.
    return apiService().addKanjiErrorReport(AccountHelper.token(),map)
}
