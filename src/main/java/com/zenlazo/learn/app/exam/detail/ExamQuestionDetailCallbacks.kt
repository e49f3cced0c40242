/*
 * Holds the host fragment, its view model and two handlers. It turns nullable question events into
 * handler calls that carry the page position.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion
import ui.base.BannerFragment

class ExamQuestionDetailCallbacks(
    val host: BannerFragment<*, *>,
    val viewModel: ExamQuestionDetailViewModel,
    private val onAnswerChanged: (question: ExamQuestion, position: Int) -> Unit,
    private val onQuestionSelected: (question: ExamQuestion, position: Int) -> Unit,
) {

    fun notifyAnswerChanged(question: ExamQuestion?, position: Int) {
        // A null question is dropped silently and neither handler runs, so callers may pass a
        // question that is not set yet without checking it first.
        question?.let { detail ->
            onAnswerChanged(detail, position)
        }
    }

    fun notifyQuestionSelected(question: ExamQuestion?, position: Int) {
        question?.let { detail ->
            onQuestionSelected(detail, position)
        }
    }

}
