/*
 * Callable that asks the view model to delete the held question's note; a null question passes an
 * empty id.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

class ExamQuestionNoteDeleteAction(
    private val viewModel: ExamQuestionDetailViewModel,
    private val question: ExamQuestion?
) : () -> Unit {

    override fun invoke() {
        val examQuestionId = question?.objectId ?: ""
        viewModel.deleteExamQuestionNote(examQuestionId)
    }
}
