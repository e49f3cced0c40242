/*
 * Asks the learner to handwrite the katakana of a shown hiragana, using the handwriting view from
 * BaseHwrStrategy. Both answer methods read the katakana field.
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

class HiraHwrKataStrategy : BaseHwrStrategy() {

    /**
     * A null katakana becomes an empty string, so the expected answer is never null.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.katakana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The prefix asks the learner to write rather than select, and the styled kana and then
        // the suffix follow it in that order.
        builder.append("请写出 ")
        val hiragana = kanaReview.kana.hiragana.orEmpty()
        val hiraganaSpannableString = SpannableString(hiragana)
        val hiraganaColor = ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        hiraganaSpannableString.setSpan(hiraganaColor, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The size is 30 dp because the second argument is true.
        val hiraganaSize = AbsoluteSizeSpan(30, true)
        hiraganaSpannableString.setSpan(hiraganaSize, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(hiraganaSpannableString)
        builder.append(" 的片假名")
        return builder
    }
}
