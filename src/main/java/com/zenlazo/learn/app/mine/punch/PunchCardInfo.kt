/*
 * Holds a punch-card summary record: count, rate, last time and days.
 */
package com.zenlazo.learn.app.mine.punch

import com.zenlazo.learn.app.common.base.BaseEntity

data class PunchCardInfo(
    var num: Int,
    var rate: Int,
    var lastTime: Long,
    var days: Int

) : BaseEntity()
