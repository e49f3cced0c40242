/*
 * Calls the default-book removal endpoint with map and the user id AccountHelper returns when
 * execute runs, not when the object is built.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.common.network.ApiResponse

class DeleteExamQuestionCollectRequest(private val map: HashMap<String, String>) {
    suspend fun execute(): ApiResponse<ExamQuestion?> {
        return apiService.deleteDefaultExamQuestionCollect(AccountHelper.getUserId(),map)
    }
}
