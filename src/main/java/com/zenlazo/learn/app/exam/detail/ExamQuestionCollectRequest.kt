/*
 * Calls the default-book add endpoint with map and the user id AccountHelper returns when execute
 * runs, expecting the updated question back.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.common.network.ApiResponse

class ExamQuestionCollectRequest(private val map: HashMap<String, String>) {
    suspend fun execute(): ApiResponse<ExamQuestion?> {
        return apiService.addDefaultExamQuestionCollect(AccountHelper.getUserId(),map)
    }
}
