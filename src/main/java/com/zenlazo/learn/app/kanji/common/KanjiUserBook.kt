package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 用户汉字收藏本: def is 1 for the default book, collect whether the current kanji is in it.
 */
data class KanjiUserBook(
    var name: String,
    var num: Int,
    var def: Int,
    var collect: Boolean,
) : BaseEntity()
