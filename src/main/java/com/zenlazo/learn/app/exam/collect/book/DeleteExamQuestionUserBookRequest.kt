package com.zenlazo.learn.app.exam.collect.book

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import response.ApiResult

/**
 * The caller builds params. Only the current token is added here.
 */
suspend fun deleteUserBookRequest(params: HashMap<String, String>): ApiResult<Any> {
    return apiService.deleteExamQuestionUserBook(AccountHelper.getToken(), params)
}
