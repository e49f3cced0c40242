package com.zenlazo.learn.app.word.plan.wordbook.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A first-level wordbook category: one tab, listing its second-level categories.
 */
data class WordbookCategory(
    var name: String = "",
    var list: MutableList<WordbookCategorySecond>? = null,
) : BaseEntity()
