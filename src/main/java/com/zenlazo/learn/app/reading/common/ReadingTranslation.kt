package com.zenlazo.learn.app.reading.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One translation of a sentence and who made it.
 */
data class ReadingTranslation(
    var translator: String = "",
    var translation: String = "",
) : BaseEntity()
