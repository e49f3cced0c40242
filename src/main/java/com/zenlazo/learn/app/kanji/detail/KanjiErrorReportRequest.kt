/*
 * Sends an error report for a kanji with the current account token; the map carries the kanjiId
 * and the desc text.
 */
package com.zenlazo.learn.app.kanji.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse
import java.util.HashMap

suspend fun kanjiErrorReportRequest(map: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.addKanjiErrorReport(AccountHelper.getToken(),map)
}
