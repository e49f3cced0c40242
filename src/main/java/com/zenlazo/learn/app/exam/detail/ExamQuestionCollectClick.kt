/*
 * Handles taps on a question's collect icon. If collectDef is true, the tap toggles the collection
 * through the view model: collect above zero deletes it, and zero or less adds it. Otherwise the
 * tap opens the collect sheet for the question.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToExamQuestionCollectSheet

internal class ExamQuestionCollectClick(view: ExamQuestionDetailView) : Function1<View, Unit> {

    private val view = view

    override fun invoke(it: View) {
        view.question?.apply {
            if (this.collectDef) {
                // Blocks repeat taps while the request runs;
                // ExamQuestionDetailObserverCreateObserver2 makes the icon clickable again.
                view.binding.imageCollect.isClickable = false
                view.callback?.apply {
                    view.question?.let { question ->
                        if (question.collect > 0) {
                            viewModel.deleteExamQuestionCollect(question)
                        } else {
                            viewModel.examQuestionCollect(question)
                        }
                    }
                }
            } else {
                view.callback?.let { callback ->
                    view.question?.let { question ->
                        callback.host.navToExamQuestionCollectSheet(question)
                    }
                }
            }
        }
    }
}
