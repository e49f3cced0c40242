package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet

/**
 * One word of an ExampleKanaView: the word with its kana above the kanji parts.
 */
class ExampleKanaSingleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KanaView2(context, attrs) {

    /**
     * Shows word over kana ("-" between matching parts); highlight draws the whole word in the
     * highlight colour.
     */
    fun updateContent(word: String, kana: String, highlight: Boolean) {
        setContentAndKana(word, kana)
        highlightStart = if (highlight) 0 else -1
        highlightEnd = if (highlight) cells.size - 1 else -1
        invalidate()
    }
}
