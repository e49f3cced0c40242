package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * Posted by ExamQuestionDetailView after it binds a question. Kind 1 puts the scroll view back at
 * the position ScrollPositionListener saved on the question, so a page shown again opens where it
 * was left. Nothing happens when the view shows another question by then.
 */
class SwitchRunnable(
    private val view: ExamQuestionDetailView,
    private val kind: Int,
    private val question: ExamQuestion
) : Runnable {
    override fun run() {
        if (view.question !== question) return
        when (kind) {
            1 -> view.binding.scrollView.scrollTo(0, question.currentScrollY)
        }
    }
}
