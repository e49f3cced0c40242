/*
 * Given an AppException from saving a question to the user's books, publishes a failed
 * CollectUiState2 to userBookCollectState with the question's flags as passed in and the error
 * message.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException

class ExamQuestionCollectToUserbookFailure(
    private val viewModel: ExamQuestionDetailViewModel,
    private val question: ExamQuestion
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        val collectState = CollectUiState2(
            isSuccess = false,
            collect = question.collect,
            collectDef = question.collectDef,
            id = question.objectId,
            errorMsg = it.errorMsg
        )
        viewModel.userBookCollectState.value = collectState
    }
}
