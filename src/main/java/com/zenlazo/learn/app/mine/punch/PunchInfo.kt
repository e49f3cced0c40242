package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 打卡: punchTime in seconds; punchDays and punchDuration are the user's totals after it,
 * newWordNum the words learnt that day.
 */
data class PunchInfo(
    var punchTime: Long = 0L,
    var punchDays: Int = 0,
    var punchDuration: Int = 0,
    var newWordNum: Int = 0,
) : BaseEntity()
