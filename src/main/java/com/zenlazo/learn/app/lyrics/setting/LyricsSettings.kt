package com.zenlazo.learn.app.lyrics.setting

/**
 * Lyrics display settings. kanjiMarkType: 0 default, 1 subscript, 2 short subscript.
 */
data class LyricsSettings(
    val kanjiMarkType: Int,
    val showSource: Boolean,
    val showTranslate: Boolean,
    val showKanji: Boolean,
    val showSegment: Boolean,
)
