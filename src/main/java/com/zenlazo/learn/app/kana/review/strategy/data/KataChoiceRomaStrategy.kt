/*
 * Asks for the romaji of a shown katakana. The prompt highlights the katakana, and both answer
 * methods read the romaji field.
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

class KataChoiceRomaStrategy() : BaseChoiceStrategy() {
    /**
     * A null romaji becomes an empty string in both answer methods.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.romaji.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.romaji.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val katakana = kanaReview.kana.katakana.orEmpty()
        val katakanaSpannableString = SpannableString(katakana)
        val katakanaColor =  ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // The span runs over the whole kana. For example, a two-character kana spans 0..2 here and
        // then sits at 4..6 in the builder, after the four-character prefix.
        katakanaSpannableString.setSpan(katakanaColor, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val katakanaSize = AbsoluteSizeSpan(30, true)
        katakanaSpannableString.setSpan(katakanaSize, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(katakanaSpannableString)
        // The suffix is appended last, after the spanned kana, so it keeps the default color and
        // size.
        builder.append(" 的罗马字")
        return builder
    }
}
