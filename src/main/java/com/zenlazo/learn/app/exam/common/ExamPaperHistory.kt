package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 做题历史: startTime and endTime in seconds. subject holds the ";"-joined indexes of the parts
 * taken. level below 0 means the paper was incomplete, 0 no grade reached.
 */
data class ExamPaperHistory(
    var paperId: String = "",
    var title: String = "",
    var subtitle: String = "",
    var subject: String = "",
    var score: Float = 0f,
    var totalScore: Float = 0f,
    var pass: Boolean = false,
    var level: Int = 0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var items: ArrayList<ExamPaperSubjectTest>? = null,
) : BaseEntity()
