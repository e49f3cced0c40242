package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An example word of a kana: the word and its kana reading, with every place the kana
 * (hiragana or katakana) occurs in them coloured.
 */
class KanaExampleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setData(word: String, kana: String, hiragana: String, katakana: String) {
        val shown = if (word == kana) word else "$word（$kana）"
        val spannable = SpannableString(shown)
        for (mark in listOf(hiragana, katakana)) {
            if (mark.isEmpty()) continue
            var start = shown.indexOf(mark)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF5722")), start, start + mark.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = shown.indexOf(mark, start + mark.length)
            }
        }
        text = spannable
    }
}
