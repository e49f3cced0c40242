/*
 * Handles a tap on the translate control for the bound question. The boolean stored under
 * key_exam_question_ai_translation_tips chooses the path. If it is false, a machine-translation
 * notice dialog appears, and its confirm button runs ExamQuestionShowTranslateAction. If it is
 * true, the question sheet opens at once. Nothing happens without both a question and a callback.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionSheet
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.common.ext.sp

internal class ExamQuestionShowTranslateClick(view: ExamQuestionDetailView) : Function1<View, Unit> {

    private val view = view

    override fun invoke(it: View) {
        view.question?.let { question ->
            view.callback?.apply view@ {
                // An absent key reads as false, so the first tap goes to the dialog branch.
                val shouldShow = sp("shared_file_config_all_2").getBoolean("key_exam_question_ai_translation_tips", false)
                if (!shouldShow) {
                    // The left button hands off to ExamQuestionShowTranslateAction. This branch
                    // never opens the sheet directly.
                    this.host.showMessage(message = "当前阅读文章与听力原文是机器翻译，并非人工翻译，结果仅供参考，后续会逐步进行人工校对。",
                            positiveButtonText = "我知道了",
                            positiveAction = ExamQuestionShowTranslateAction(
                                    this,
                                    fragment = this.host,
                                    question = question
                            ),
                            negativeButtonText = "取消"
                    )
                } else {
                    this.host.navToExamQuestionSheet(question)
                }
            }
        }
    }
}
