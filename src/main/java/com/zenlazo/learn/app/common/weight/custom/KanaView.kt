package com.zenlazo.learn.app.common.weight.custom

import android.content.Context
import android.util.AttributeSet

/**
 * A word with its kana reading above the parts written in kanji.
 */
class KanaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KanaView2(context, attrs) {

    /**
     * Word and kana use "-" between matching parts, as KanaView2.setContentAndKana reads them.
     */
    fun setWord(word: String, kana: String) = setContentAndKana(word, kana)
}
