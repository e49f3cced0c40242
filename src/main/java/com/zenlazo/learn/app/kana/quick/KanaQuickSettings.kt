package com.zenlazo.learn.app.kana.quick

/**
 * Quick kana listening settings. showType: 0 both, 1 hiragana, 2 katakana. disorder is true when
 * the disorder switch changed, so the queue is built again.
 */
data class KanaQuickSettings(
    val loop: Boolean,
    val showRomaji: Boolean,
    val showType: Int,
    val disorder: Boolean,
)
