/*
 * Callable that sets the boolean "key_exam_question_ai_translation_tips" to true in the store that
 * callbacks.sp gives for "shared_file_config_all_2". It then opens the question sheet for its
 * question from the fragment.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToExamQuestionSheet
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp

class ExamQuestionShowTranslateAction(
    private val callbacks: ExamQuestionDetailCallbacks,
    private val fragment: Fragment,
    private val question: ExamQuestion
) : () -> Unit {

    override fun invoke() {
        // The flag is written before navigating, so it is set even if the sheet never opens.
        callbacks.sp("shared_file_config_all_2").putBoolean("key_exam_question_ai_translation_tips", true)
        fragment.navToExamQuestionSheet(question)
    }
}
