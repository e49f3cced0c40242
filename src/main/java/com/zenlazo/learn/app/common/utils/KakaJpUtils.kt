package com.zenlazo.learn.app.common.utils

/**
 * Japanese kana helpers: tells hiragana from katakana and converts between them and romaji
 * (Hepburn). Characters that are not kana are kept as they are.
 */
object KakaJpUtils {

    // distance from a hiragana to the katakana of the same sound, e.g. あ U+3042 -> ア U+30A2
    private const val KATAKANA_OFFSET = 0x60

    private val ROMAJI = mapOf(
        'ア' to "a", 'イ' to "i", 'ウ' to "u", 'エ' to "e", 'オ' to "o",
        'カ' to "ka", 'キ' to "ki", 'ク' to "ku", 'ケ' to "ke", 'コ' to "ko",
        'ガ' to "ga", 'ギ' to "gi", 'グ' to "gu", 'ゲ' to "ge", 'ゴ' to "go",
        'サ' to "sa", 'シ' to "shi", 'ス' to "su", 'セ' to "se", 'ソ' to "so",
        'ザ' to "za", 'ジ' to "ji", 'ズ' to "zu", 'ゼ' to "ze", 'ゾ' to "zo",
        'タ' to "ta", 'チ' to "chi", 'ツ' to "tsu", 'テ' to "te", 'ト' to "to",
        'ダ' to "da", 'ヂ' to "ji", 'ヅ' to "zu", 'デ' to "de", 'ド' to "do",
        'ナ' to "na", 'ニ' to "ni", 'ヌ' to "nu", 'ネ' to "ne", 'ノ' to "no",
        'ハ' to "ha", 'ヒ' to "hi", 'フ' to "fu", 'ヘ' to "he", 'ホ' to "ho",
        'バ' to "ba", 'ビ' to "bi", 'ブ' to "bu", 'ベ' to "be", 'ボ' to "bo",
        'パ' to "pa", 'ピ' to "pi", 'プ' to "pu", 'ペ' to "pe", 'ポ' to "po",
        'マ' to "ma", 'ミ' to "mi", 'ム' to "mu", 'メ' to "me", 'モ' to "mo",
        'ヤ' to "ya", 'ユ' to "yu", 'ヨ' to "yo",
        'ラ' to "ra", 'リ' to "ri", 'ル' to "ru", 'レ' to "re", 'ロ' to "ro",
        'ワ' to "wa", 'ヲ' to "o", 'ン' to "n", 'ヴ' to "vu",
        'ァ' to "a", 'ィ' to "i", 'ゥ' to "u", 'ェ' to "e", 'ォ' to "o",
        'ャ' to "ya", 'ュ' to "yu", 'ョ' to "yo"
    )

    fun isHiragana(text: String): Boolean = text.isNotEmpty() && text.all { it in '\u3041'..'\u309F' }

    fun isKatakana(text: String): Boolean = text.isNotEmpty() && text.all { it in '\u30A0'..'\u30FF' }

    fun toKatakana(text: String): String =
        text.map { if (it in '\u3041'..'\u3096') it + KATAKANA_OFFSET else it }.joinToString("")

    fun toHiragana(text: String): String =
        text.map { if (it in '\u30A1'..'\u30F6') it - KATAKANA_OFFSET else it }.joinToString("")

    /**
     * Romaji of hiragana or katakana, e.g. "きょうと" -> "kyouto", "ラーメン" -> "raamen",
     * "がっこう" -> "gakkou".
     */
    fun toRomaji(text: String): String {
        val kana = toKatakana(text)
        val out = StringBuilder()
        var doubleNext = false
        for (c in kana) {
            val last = out.lastOrNull()
            val syllable = ROMAJI[c]
            when {
                c == 'ッ' -> doubleNext = true
                // a long-vowel mark repeats the vowel before it
                c == 'ー' -> if (last != null && last in "aiueo") out.append(last)
                syllable == null -> out.append(c)
                // small ャュョ join the i-syllable before them: キャ -> kya, シャ -> sha
                c in "ャュョ" && last == 'i' && out.length >= 2 -> {
                    out.setLength(out.length - 1)
                    if (out.endsWith("sh") || out.endsWith("ch") || out.endsWith("j")) out.append(syllable[1])
                    else out.append(syllable)
                }
                // small vowels replace the vowel before them: ファ -> fa, ティ -> ti
                c in "ァィゥェォ" && last != null && last in "aiueo" && out.length >= 2 -> {
                    out.setLength(out.length - 1)
                    out.append(syllable)
                }
                else -> {
                    if (doubleNext && syllable[0] !in "aiueon") out.append(syllable[0])
                    out.append(syllable)
                }
            }
            if (c != 'ッ') doubleNext = false
        }
        return out.toString()
    }

    /**
     * A kanji's readings for a list row: the parts of the stored text (split at commas,
     * semicolons, slashes, bars or spaces) joined with "、", e.g. "カン,あいだ" -> "カン、あいだ".
     */
    fun formatReading(reading: String?): String =
        reading.orEmpty().split(',', '，', ';', '；', '/', '|', ' ', '、')
            .map { it.trim() }.filter { it.isNotEmpty() }.joinToString("、")
}
