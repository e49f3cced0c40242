/*
 * Given an AppException, publishes a failed CollectUiState2 to the view model's collectState. The
 * collect flags are taken from the question as passed in, not from any reply, so observers can
 * restore the earlier state.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException

class DeleteExamQuestionCollectFailure(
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
        viewModel.collectState.value = collectState
    }
}
