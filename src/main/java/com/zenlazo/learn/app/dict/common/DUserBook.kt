/*
 * Entity with a book name, word count, def value, and collect and learning flags.
 */
package com.zenlazo.learn.app.dict.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class DUserBook(
    var name: String,
    var wordNum: Int,
    var def: Int,
    var collect: Boolean,
    var learning: Boolean
) : BaseEntity()
