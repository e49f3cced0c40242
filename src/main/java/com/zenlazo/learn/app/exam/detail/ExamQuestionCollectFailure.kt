package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.network.AppException

class ExamQuestionCollectFailure(
    private val viewModel: ExamQuestionDetailViewModel,
    private val question: ExamQuestion
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // On failure the counts are the question's values from before the call, along with the
        // server's error message.
        val collectState = CollectUiState2(
            success = false,
            collectCount = question.collect,
            collectDef = question.collectDef,
            objectId = question.objectId,
            error = it.errorMsg
        )
        viewModel.collectState.value = collectState
    }
}
