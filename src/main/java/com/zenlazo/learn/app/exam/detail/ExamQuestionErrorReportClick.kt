/*
 * On tap, navigates the callback host's NavController along action_question_to_options, putting
 * the question's objectId under bundle_key_id. The tap does nothing unless editable is true and a
 * callback is set, and the id stays null when no question is bound.
 */
package com.zenlazo.learn.app.exam.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import navigation.navigateAction

internal class ExamQuestionErrorReportClick(editable: Boolean, view: ExamQuestionDetailView) : Function1<View, Unit> {

    private val editable = editable

    private val view = view

    override fun invoke(it: View) {
        if (editable) {
            view.callback?.apply {
                val id = view.question?.objectId
                this.host.findNavController().navigateAction(R.id.action_question_to_options, Bundle().apply {
                    putString("bundle_key_id", id)
                })
            }
        }
    }
}
