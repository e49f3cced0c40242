package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

class UpdateExamQuestionNoteFailure(
    private val questionId: String,
    private val note: String
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Failures go to the same wordOpResult stream with isSuccess = false, so observers must check
        // that flag.
        appViewModel.wordOpResult.value = WordOpResult(
            isSuccess = false,
            id = questionId,
            note = note,
            errorMsg = it.errorMsg
        )
    }
}
