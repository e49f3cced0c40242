/*
 * Asks the learner to handwrite the hiragana of a shown katakana, in the handwriting view from
 * BaseHwrStrategy. Both answer methods read the hiragana field.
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

class KataHwrHiraStrategy : BaseHwrStrategy() {

    /**
     * A missing hiragana becomes an empty string, so the expected answer is never null.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.hiragana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The prefix asks the learner to write rather than select, and the styled kana and then
        // the suffix follow in that order.
        builder.append("请写出 ")
        val katakana = kanaReview.kana.katakana.orEmpty()
        val katakanaSpannableString = SpannableString(katakana)
        val katakanaColor = ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // The color span and the size span both cover the whole kana, from 0 to its length.
        katakanaSpannableString.setSpan(katakanaColor, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val katakanaSize = AbsoluteSizeSpan(30, true)
        katakanaSpannableString.setSpan(katakanaSize, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(katakanaSpannableString)
        builder.append(" 的平假名")
        return builder
    }
}
