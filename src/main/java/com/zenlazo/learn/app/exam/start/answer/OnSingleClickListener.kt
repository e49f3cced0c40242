package com.zenlazo.learn.app.exam.start.answer

/**
 * Told which cell of the answer sheet was tapped.
 */
interface OnSingleClickListener {
    fun onSingleClick(single: ExamAnswerSheetSingle)
}
