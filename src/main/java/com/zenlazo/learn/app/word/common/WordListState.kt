package com.zenlazo.learn.app.word.common

/**
 * Result of resetting a review area (type = its review bit): the area's words, ready for another
 * round; autoJump asks the word tab to open the study screen with them.
 */
data class WordListState(
    val success: Boolean,
    val type: Int,
    val wordList: List<Word>,
    val message: String = "",
    val autoJump: Boolean = false,
)
