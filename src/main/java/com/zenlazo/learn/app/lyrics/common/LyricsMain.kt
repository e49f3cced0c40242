package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.explore.Banner

/**
 * The lyrics home page: its banners and the recommended lyrics.
 */
data class LyricsMain(
    var banners: MutableList<Banner>? = null,
    var lyrics: MutableList<LyricsSearch> = ArrayList(),
) : BaseEntity()
