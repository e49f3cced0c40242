/*
 * Calls the user-book collect endpoint with map and the user id AccountHelper returns when execute
 * runs.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.common.network.ApiResponse

class ExamQuestionCollectToUserbookRequest(private val map: HashMap<String, String>) {
    suspend fun execute(): ApiResponse<ExamQuestion?> {
        return apiService.addExamQuestionCollect(AccountHelper.getUserId(),map)
    }
}
