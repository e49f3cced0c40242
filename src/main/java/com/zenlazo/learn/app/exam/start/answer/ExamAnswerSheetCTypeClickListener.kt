/*
 * Function-typed click handler that ignores the clicked view and hands its bound single to the
 * listener.
 */
package com.zenlazo.learn.app.exam.start.answer

import android.view.View

internal class ExamAnswerSheetCTypeClickListener(
    private val clickListener: OnSingleClickListener,
    private val single: ExamAnswerSheetSingle
) : (View) -> Unit {
    override fun invoke(view: View) {
        clickListener.onSingleClick(single)
    }

}
