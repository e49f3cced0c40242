/*
 * A no-op callback that ignores the ExamQuestion it is given.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

 object ExamQuestionDetailObserverCreateObserver1 : Function1<ExamQuestion, Unit> {
    override fun invoke(it: ExamQuestion) {
    }
}
