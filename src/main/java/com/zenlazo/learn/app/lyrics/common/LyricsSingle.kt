package com.zenlazo.learn.app.lyrics.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * One line of lyrics. ssent, skana and sdict hold the line's words, kana and dictionary forms,
 * entries split by ";" and segments by "-"; sent is the plain line. The show flags and
 * kanjiMarkType are the line's display settings, isSelected marks the tapped line.
 */
data class LyricsSingle(
    var sent: String = "",
    var ssent: String = "",
    var skana: String? = "",
    var sdict: String? = "",
    var trans: String? = "",
    var showSource: Boolean = true,
    var showTranslate: Boolean = true,
    var showKanji: Boolean = true,
    var kanjiMarkType: Int = 0,
    var showSegment: Boolean = false,
    var isSelected: Boolean = false,
) : BaseEntity()
