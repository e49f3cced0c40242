/*
 * A no-op callback; invoking it with any ExamQuestion does nothing.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

 object ExamQuestionDetailObserverCreateObserver5 : Function1<ExamQuestion, Unit> {
    override fun invoke(it: ExamQuestion) {
    }
}
