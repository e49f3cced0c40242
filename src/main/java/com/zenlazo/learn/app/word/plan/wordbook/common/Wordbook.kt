package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 单词本: a book of wordNum words; points > 0 makes it a VIP book, learning marks a book already
 * in a plan. cover is a path on the media host. Passed between screens as Serializable.
 */
data class Wordbook(
    var name: String = "",
    var wordNum: Int = 0,
    var points: Int = 0,
    var userNum: Int = 0,
    var learning: Boolean = false,
    var cover: String = "",
) : BaseEntity()
