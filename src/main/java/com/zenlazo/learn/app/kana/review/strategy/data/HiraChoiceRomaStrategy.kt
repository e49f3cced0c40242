/*
 * Asks for the romaji of a shown hiragana. The prompt highlights the hiragana, while both answer
 * methods read the romaji field, so every answer string is romaji text.
 */
package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlazo.learn.R
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import viewext.themeColor

class HiraChoiceRomaStrategy : BaseChoiceStrategy() {
    /**
     * orEmpty maps a missing romaji to an empty string instead of null.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.romaji.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.romaji.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val hiragana = kanaReview.kana.hiragana.orEmpty()
        val hiraganaSpannableString = SpannableString(hiragana)
        val hiraganaColor = ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        hiraganaSpannableString.setSpan(hiraganaColor, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The size 30 is in density-independent pixels because the second argument is true, so the
        // kana keeps its size across screen densities.
        val hiraganaSize = AbsoluteSizeSpan(30, true)
        hiraganaSpannableString.setSpan(hiraganaSize, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(hiraganaSpannableString)
        builder.append(" 的罗马字")
        return builder
    }
}
