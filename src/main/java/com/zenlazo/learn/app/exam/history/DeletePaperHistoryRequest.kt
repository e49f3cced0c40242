/*
 * Sends the given delete parameters to the API under the current user's id.
 */
package com.zenlazo.learn.app.exam.history

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun deletePaperHistoryRequest(map: HashMap<String, String>) =
    apiService.deleteExamPaperHistory(AccountHelper.getUserId(), map)
