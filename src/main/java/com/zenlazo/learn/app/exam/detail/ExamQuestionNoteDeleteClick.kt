/*
 * When editable, asks the callback host to confirm deleting the question note. The confirm button
 * runs ExamQuestionNoteDeleteAction with the view model and the question captured at tap time.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.showMessage

internal class ExamQuestionNoteDeleteClick(editable: Boolean, view: ExamQuestionDetailView) : Function1<View, Unit> {

    private val editable = editable

    private val view = view

    override fun invoke(it: View) {
        if (editable) {
            view.callback?.apply {
                val question = view.question
                this.host.showMessage("确定删除该条试题笔记吗？", positiveAction = ExamQuestionNoteDeleteAction(viewModel, question), negativeButtonText = "取消")
            }
        }
    }
}
