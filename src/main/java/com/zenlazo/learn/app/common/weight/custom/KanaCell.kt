package com.zenlazo.learn.app.common.weight.custom

/**
 * One cell of a KanaView2: kana is the main text, romaji the small reading drawn above it (a
 * romaji syllable or, for furigana, the kana reading of a kanji part). An empty romaji draws
 * nothing above.
 */
class KanaCell(
    var kana: String = "",
    var romaji: String = "",
)
