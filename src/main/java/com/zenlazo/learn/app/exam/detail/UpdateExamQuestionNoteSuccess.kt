package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel

class UpdateExamQuestionNoteSuccess(
    private val questionId: String,
    private val note: String
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // The reply is ignored. The note that was sent is echoed to the app-wide wordOpResult.
        appViewModel.wordOpResult.value = WordOpResult(
            word = questionId,
            note = note
        )
    }
}
