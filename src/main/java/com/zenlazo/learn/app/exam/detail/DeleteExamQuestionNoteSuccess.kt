/*
 * Ignores the reply and publishes an empty note to both the screen's noteState and the app-wide
 * noteDeleteResult, with the question id in word, not id.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel

class DeleteExamQuestionNoteSuccess(
    private val viewModel: ExamQuestionDetailViewModel,
    private val questionId: String
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        viewModel.noteState.value = WordOpResult(word = questionId, note = "")
        appViewModel.noteDeleteResult.value = WordOpResult(
            word = questionId,
            note = ""
        )
    }
}
