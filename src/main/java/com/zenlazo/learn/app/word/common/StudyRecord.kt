package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** One day's study, row of the local `StudyRecord` table; sync = false while not yet uploaded. */
data class StudyRecord(
    var studyTime: Long = 0,
    var duration: Long = 0,
    var recitedNum: Int = 0,
    var reviewedNum: Int = 0,
    var complete: Int = 0,
    var sync: Boolean = false,
) : BaseEntity()
