package com.zenlazo.learn.app.kana.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A kana row of the local `Kana` table; objectId (from BaseEntity) is the primary key. */
data class Kana(
    var no: Int = 0,
    var hiragana: String? = "",
    var katakana: String? = "",
    var romaji: String? = "",
    var type: Int = 0,
    var associate: String? = null,
    var source: String? = null,
    var example: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var familiarity: Int = 0,
    var errorTimes: Int = 0,
    var errorReviewTimes: Int = 0,
    var collect: Int = 0,
    var easy: Int = 0,
    var review: Int = 0,
) : BaseEntity()
