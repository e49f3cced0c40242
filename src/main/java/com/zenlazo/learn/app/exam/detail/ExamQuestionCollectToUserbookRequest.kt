package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import response.ApiResult

/**
 * Adds the question to the user books named in map, through addExamQuestionCollect rather than the
 * default-collection endpoint.
 */
class ExamQuestionCollectToUserbookRequest(private val map: HashMap<String, String>) {
    suspend fun execute(): ApiResult<ExamQuestion> {
        return getApiService().addExamQuestionCollect(AccountHelper.getToken(),map)
    }
}
