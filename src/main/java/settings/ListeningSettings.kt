package settings

/**
 * Listening detail display settings.
 */
data class ListeningSettings(
    val showSource: Boolean,
    val showTranslate: Boolean,
    val showRomaja: Boolean,
    val showSegment: Boolean,
    val showPos: Boolean,
    val autoScroll: Boolean,
)
