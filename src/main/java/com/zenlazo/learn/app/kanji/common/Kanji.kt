package com.zenlazo.learn.app.kanji.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * 汉字: hans/hant its simplified and traditional Chinese forms, level the JLPT level (N5 is 5),
 * stroke the stroke count as text, single one entry per reading. collectCount is the collected
 * count, collectDef whether it is in the default book, note the user's note on it.
 */
data class Kanji(
    var kanji: String = "",
    var hans: String = "",
    var hant: String = "",
    var level: Int = 0,
    var grade: Int = 0,
    var ranking: Int = 0,
    var stroke: String = "",
    var jouyou: Int = 0,
    var single: ArrayList<KanjiSingle> = arrayListOf(),
    var collectCount: Int = 0,
    var collectDef: Boolean = false,
    var note: String = "",
) : BaseEntity()
