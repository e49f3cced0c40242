/*
 * Submits an error report for a word to the server under the current user's id.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun wordErrorReportRequest(map: HashMap<String, String>) =
    apiService.addWordErrorReport(AccountHelper.getUserId(), map)
