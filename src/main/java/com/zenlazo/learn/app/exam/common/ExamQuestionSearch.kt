package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A question in search results, collect and error lists, and the daily question (there source
 * holds its options, one a line). keyword is stamped by the search; selected and editable are
 * list state.
 */
data class ExamQuestionSearch(
    var title: String = "",
    var content: String = "",
    var source: String = "",
    var level: String = "",
    var errorTimes: Int = 0,
    var keyword: String = "",
    var note: String = "",
    var selected: Boolean = false,
    var editable: Boolean = false,
) : BaseEntity()
