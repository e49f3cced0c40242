package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 试题小题, and the base of ExamQuestion. rightAnswer and answer hold option indexes as text
 * ("2") for choice questions. currentSelectedOption is -1 until an option is picked. options is
 * read-only, so callers can smart-cast it after a null check.
 */
open class ExamQuestionItem : BaseEntity() {
    var originNo: String = ""
    var title: String = ""
    var image: String = ""
    val options: ArrayList<String>? = null
    var rightAnswer: String = ""
    var score: Float = 0f
    var analysis: String = ""
    var analysisOk: Boolean = false
    var answer: String? = null
    var level: String = ""
    var errorTimes: Int = 0
    var mode: ExamPaperMode = ExamPaperMode.EXERCISE
    var showOriginNo: Boolean = false
    var showRightAnswer: Boolean = false
    var currentSelectedOption: Int = -1
}
