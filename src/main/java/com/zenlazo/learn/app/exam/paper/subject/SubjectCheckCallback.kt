package com.zenlazo.learn.app.exam.paper.subject

import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest

/**
 * Host of a subject row's check box: SubjectCheckListener (type 0) reaches the screen that lists
 * the rows through owner.
 */
interface SubjectCheckCallback {
    val owner: Any
}

/**
 * Callback of one subject row of the subject test screen.
 */
interface SubjectItemListener : SubjectCheckCallback {
    fun onItemSelectStatusChange(isSelected: Boolean, test: ExamPaperSubjectTest)
}
