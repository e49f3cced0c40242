/*
 * Asks the learner to pick the hiragana for shown romaji. The prompt highlights the romaji, and
 * both answer methods read the hiragana field.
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

class RomaChoiceHiraStrategy() : BaseChoiceStrategy() {
    /**
     * A null hiragana becomes an empty string in both answer methods.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.hiragana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val romaji = kanaReview.kana.romaji.orEmpty()
        val romajiSpannableString = SpannableString(romaji)
        val romajiColor =  ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // Romaji can be several letters long. For example, a three-letter romaji spans 0..3 here
        // and lands at 4..7 in the builder, after the four-character prefix.
        romajiSpannableString.setSpan(romajiColor, 0, romaji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val romajiSize = AbsoluteSizeSpan(30, true)
        romajiSpannableString.setSpan(romajiSize, 0, romaji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(romajiSpannableString)
        // The suffix is appended after the span end, so it stays unstyled.
        builder.append(" 的平假名")
        return builder
    }
}
