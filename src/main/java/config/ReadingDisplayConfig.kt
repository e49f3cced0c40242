package config

/**
 * Reading detail display settings: the translation, and kanji with their kana.
 */
data class ReadingDisplayConfig(
    val showTranslate: Boolean,
    val showKanji: Boolean,
)
