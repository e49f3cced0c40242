package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 汉字本: num kanji in the book, current is the index of the kanji being studied.
 * Only learning has a default; it marks the locally stored current book in a list.
 */
data class KanjiBook(
    var name: String,
    var points: Int,
    var num: Int,
    var userNum: Int,
    var cover: String,
    var current: Int,
    var learning: Boolean = false,
) : BaseEntity()
