package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One reading of a kanji with its example words.
 */
data class KanjiSingle(
    var reading: String = "",
    var examples: ArrayList<KanjiExample> = arrayListOf(),
) : BaseEntity()
