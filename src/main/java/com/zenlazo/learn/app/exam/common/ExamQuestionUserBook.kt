package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 用户试题收藏本: def is 1 for the default book, collect whether the current question is in it.
 */
data class ExamQuestionUserBook(
    var name: String,
    var num: Int,
    var def: Int,
    var collect: Boolean,
) : BaseEntity()
