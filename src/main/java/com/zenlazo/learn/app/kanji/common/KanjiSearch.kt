package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A kanji in search results, collect lists and notes. selected: collected in the shown book;
 * editable: the list is in edit mode.
 */
data class KanjiSearch(
    var kanji: String,
    var reading: String,
    var note: String = "",
    var selected: Boolean = false,
    var editable: Boolean = false,
) : BaseEntity()
