package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 汉字书库分类: one tab of the kanji book library.
 */
data class KanjiBookCategory(
    var name: String = "",
    var list: MutableList<KanjiBookCategorySecond> = arrayListOf(),
) : BaseEntity()
