/*
 * Immutable answer-sheet cell: its label, indexes, paper mode, answer state and question type.
 */
package com.zenlazo.learn.app.exam.start.answer

import com.zenlazo.learn.app.exam.common.ExamPaperMode

data class ExamAnswerSheetSingle(
    val originNo: String,
    val index: Int,
    val sIndex: Int,
    val mode: ExamPaperMode,
    val state: ExamAnswerState,
    val questionType: Int
)
