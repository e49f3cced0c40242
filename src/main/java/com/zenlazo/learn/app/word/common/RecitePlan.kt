package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 背诵计划: a plan of dailyWordNum words a day over a book of totalWordNum words, totalRecitedNum
 * of them recited. Times are epoch milliseconds; learning marks the current plan, sync whether
 * its records are synced. RecitePlanStore keeps the current one in preferences.
 */
data class RecitePlan(
    var name: String = "",
    var cover: String = "",
    var points: Int = 0,
    var totalWordNum: Int = 0,
    var totalRecitedNum: Int = 0,
    var dailyWordNum: Int = 0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var learning: Boolean = false,
    var sync: Boolean = false,
    var lastSyncTime: Long = 0L,
) : BaseEntity()
