/*
 * Holds a selectable titled entry with an id, a no value and a num defaulting to 10.
 */
package com.zenlazo.learn.app.exam.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ExamRandomTest(
    var title: String,
    var id: String,
    var selected: Boolean,
    var no: Int,
    var num: Int = 10,
) : BaseEntity()
