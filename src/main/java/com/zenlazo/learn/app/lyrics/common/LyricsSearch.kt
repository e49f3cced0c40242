package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A lyrics row of the search, ranking, collect and mine lists. selected marks a collected row,
 * editable shows the row's edit controls.
 */
data class LyricsSearch(
    var name: String = "",
    var artist: String? = null,
    var lyricist: String? = null,
    var composer: String? = null,
    var cover: String = "",
    var selected: Boolean = false,
    var editable: Boolean = false,
) : BaseEntity()
