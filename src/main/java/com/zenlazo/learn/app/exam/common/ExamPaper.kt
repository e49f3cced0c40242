package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 试卷: items are its parts. points above 0 need VIP. The random test builds one positionally with
 * every field empty or zero.
 */
data class ExamPaper(
    var title: String = "",
    var time: Long = 0L,
    var audio: String = "",
    var points: Int = 0,
    var score: Float = 0f,
    var passScore: Float = 0f,
    var duration: Int = 0,
    var num: Int = 0,
    var items: ArrayList<ExamPaperSubjectTest> = arrayListOf(),
) : BaseEntity()
