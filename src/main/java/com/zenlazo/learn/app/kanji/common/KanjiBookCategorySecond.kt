package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A group of kanji books; num is shown as it is. Its cover is given to each book listed in it.
 */
data class KanjiBookCategorySecond(
    var name: String = "",
    var desc: String = "",
    var num: String = "",
    var cover: String = "",
) : BaseEntity()
