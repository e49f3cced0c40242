package settings

/**
 * Dictionary display settings. kanjiMarkType: 0 kana and kanji, 1 kana, 2 kanji.
 */
data class DictDisplaySettings(
    val kanjiMarkType: Int,
    val showTranslate: Boolean,
    val showRomaja: Boolean,
    val showSegment: Boolean,
    val showPos: Boolean,
)
