package com.zenlazo.learn.app.kana.card

/**
 * Kana card display settings. showType: 0 both, 1 hiragana, 2 katakana. disorder is true when the
 * disorder switch changed, so the cards are dealt again.
 */
data class CardSettings(
    val autoPlay: Boolean,
    val showRomaji: Boolean,
    val showType: Int,
    val disorder: Boolean,
)
