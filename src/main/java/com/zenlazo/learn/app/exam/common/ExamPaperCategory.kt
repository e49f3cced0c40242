package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 试卷分类: one tab of the paper library, list holds its papers.
 */
data class ExamPaperCategory(
    var name: String = "",
    var list: ArrayList<ExamPaper> = arrayListOf(),
) : BaseEntity()
