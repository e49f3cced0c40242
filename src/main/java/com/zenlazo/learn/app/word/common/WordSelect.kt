package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A DWord reduced to objectId, word and inter, for pick lists (WordDao.getWordSelects). */
data class WordSelect(
    var word: String? = null,
    var inter: String? = null,
) : BaseEntity()
