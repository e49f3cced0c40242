package com.zenlazo.learn.app.exam.common

/**
 * 试卷报告: a paper with its answered questions.
 */
data class ExamPaperReport(
    var paper: ExamPaper = ExamPaper(),
    var list: ArrayList<ExamQuestion> = arrayListOf(),
)
