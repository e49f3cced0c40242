package com.zenlazo.learn.app.exam.start.answer

/**
 * One big-question type (cType) of the answer sheet, with its small-question types in question
 * order.
 */
class ExamAnswerGroup(
    val title: String,
    val sections: ArrayList<ExamAnswerSubGroup>
)

/**
 * One small-question type (sType) of the answer sheet, with a cell per question or sub-item.
 */
class ExamAnswerSubGroup(
    val title: String,
    val singles: ArrayList<ExamAnswerSheetSingle>
)
