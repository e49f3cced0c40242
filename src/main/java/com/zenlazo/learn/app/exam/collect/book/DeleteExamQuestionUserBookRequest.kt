/*
 * Sends the delete-book request for the current user's ID with the given parameters and returns
 * the raw API response.
 */
package com.zenlazo.learn.app.exam.collect.book

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse

suspend fun deleteUserBookRequest(params: HashMap<String, String>): ApiResponse<Any?> {
    return apiService.deleteExamQuestionUserBook(AccountHelper.getUserId(), params)
}
