/*
 * Singleton (ExamQuestion, Int) callback that ignores both arguments, for any place needing a
 * listener with no effect.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.exam.common.ExamQuestion

object ExamQuestionNoOpListener : (ExamQuestion, Int) -> Unit {
    override fun invoke(p1: ExamQuestion, p2: Int) {
        // Intentionally does nothing.
    }
}
