package app.event

/**
 * Sent after lyrics are made or edited, so lists can update the row with this id.
 */
data class LyricsSaveEvent(
    val id: String,
    val name: String,
    val artist: String?,
    val lyricist: String?,
    val composer: String?,
)
