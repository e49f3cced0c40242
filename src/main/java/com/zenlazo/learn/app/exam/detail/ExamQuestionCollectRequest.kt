package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import response.ApiResult

/**
 * Adds the question to the default collection. map is sent unchanged along with the current token.
 */
class ExamQuestionCollectRequest(private val map: HashMap<String, String>) {
    suspend fun execute(): ApiResult<ExamQuestion> {
        return getApiService().addDefaultExamQuestionCollect(AccountHelper.getToken(),map)
    }
}
