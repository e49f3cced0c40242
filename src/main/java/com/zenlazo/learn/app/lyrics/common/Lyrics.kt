package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * A song's lyrics, line by line, as the detail and the maker screens show and edit them.
 * songUrl is a path on the media host, or a local file path until the maker uploads it.
 */
data class Lyrics(
    var name: String? = "",
    var artist: String? = null,
    var lyricist: String? = null,
    var composer: String? = null,
    var songUrl: String? = null,
    var singles: MutableList<LyricsSingle> = ArrayList(),
    var collect: Boolean = false,
    var requestTrans: Boolean = false,
) : BaseEntity()
