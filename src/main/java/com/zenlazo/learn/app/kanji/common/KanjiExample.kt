package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * An example word: sword and skana are word and kana with "-" between the parts.
 */
data class KanjiExample(
    var sword: String = "",
    var word: String = "",
    var skana: String = "",
    var kana: String = "",
    var ood: Boolean = false,
) : BaseEntity()
