package com.zenlazo.learn.app.exam.common

import java.io.Serializable

/**
 * 试卷大题: one part of a paper, num questions, duration in minutes. selected marks the parts
 * chosen for a test. In a history the same part carries the user's result (userScore,
 * correctNum, errorNum).
 */
data class ExamPaperSubjectTest(
    var title: String = "",
    var num: Int = 0,
    var score: Float = 0f,
    var passScore: Float = 0f,
    var duration: Int = 0,
    var selected: Boolean = false,
    var userScore: Float = 0f,
    var correctNum: Int = 0,
    var errorNum: Int = 0,
) : Serializable
