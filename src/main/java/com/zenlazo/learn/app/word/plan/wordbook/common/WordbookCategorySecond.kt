package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A second-level wordbook category row. wordNum and desc are display text; bookId is set when the
 * row stands for one book, and only then do learning and points (> 0: VIP) show.
 */
data class WordbookCategorySecond(
    var name: String = "",
    var cover: String = "",
    var wordNum: String = "",
    var desc: String? = null,
    var bookId: String? = null,
    var learning: Boolean = false,
    var points: Int = 0,
) : BaseEntity()
