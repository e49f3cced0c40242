/*
 * When editable and a callback host exists, opens the note edit sheet with the question's objectId
 * and note, either of which may be null.
 */
package com.zenlazo.learn.app.exam.detail

import android.view.View
import com.zenlazo.learn.app.common.ext.navToNoteEditSheet

internal class ExamQuestionNoteAddClick(editable: Boolean, view: ExamQuestionDetailView) : Function1<View, Unit> {

    private val editable = editable

    private val view = view

    override fun invoke(it: View) {
        if (editable) {
            view.callback?.host?.navToNoteEditSheet(view.question?.objectId, view.question?.note)
        }
    }
}
