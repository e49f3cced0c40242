/*
 * Forwards each ExamQuestion unchanged to the wrapped collectBookAction lambda and adds no logic
 * of its own.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

internal class ExamQuestionDetailObserverCreateObserver4(collectBookAction: (ExamQuestion) -> Unit) : Function1<ExamQuestion, Unit> {

    private val collectBookAction = collectBookAction

    override fun invoke(it: ExamQuestion) {
        collectBookAction.invoke(it)
    }
}
