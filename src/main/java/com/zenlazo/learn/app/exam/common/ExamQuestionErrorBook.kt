package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 错题本: num is the number of wrong questions in it.
 */
data class ExamQuestionErrorBook(
    var name: String = "",
    var num: Int = 0,
) : BaseEntity()
