package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One sentence of an article: the text with "-" between segments, its kana, and its translations.
 */
data class ReadingSingle(
    var content: String? = "",
    var kana: String? = "",
    var translations: List<ReadingTranslation>? = null,
) : BaseEntity()
