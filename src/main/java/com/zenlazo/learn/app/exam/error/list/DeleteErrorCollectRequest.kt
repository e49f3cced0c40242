/*
 * Suspending delete call that sends the current user's id with the caller's parameters.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

suspend fun deleteErrorCollectRequest(params: HashMap<String, String>) = apiService.deleteExamErrorBookCollect(AccountHelper.getUserId(), params)
