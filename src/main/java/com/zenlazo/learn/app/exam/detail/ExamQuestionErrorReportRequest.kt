/*
 * Calls the error report endpoint with map and the user id AccountHelper returns when execute
 * runs; the reply body is untyped.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.ApiResponse

class ExamQuestionErrorReportRequest(private val map: HashMap<String, String>) {
    suspend fun execute(): ApiResponse<Any?> {
        return apiService.addExamQuestionErrorReport(AccountHelper.getUserId(),map)
    }
}
