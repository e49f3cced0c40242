/*
 * Publishes a failed WordOpResult to the view model's noteState with the question id, an empty
 * note and the exception's error message.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

class DeleteExamQuestionNoteFailure(
    private val viewModel: ExamQuestionDetailViewModel,
    private val questionId: String
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.noteState.value = WordOpResult(
            isSuccess = false,
            id = questionId,
            note = "", errorMsg = it.errorMsg
        )
    }
}
