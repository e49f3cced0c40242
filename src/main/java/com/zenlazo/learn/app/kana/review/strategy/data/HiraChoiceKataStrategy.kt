/*
 * Asks the learner to pick the katakana of a shown hiragana. The question highlights the hiragana,
 * and both answer methods read the katakana field.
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

class HiraChoiceKataStrategy : BaseChoiceStrategy() {
    /**
     * A null katakana becomes an empty string here, as it does in getErrorResult, so the correct
     * answer and the other answers share one form.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.katakana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val hiragana = kanaReview.kana.hiragana.orEmpty()
        val hiraganaSpannableString = SpannableString(hiragana)
        val hiraganaColor = ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // The color and size spans cover the whole kana. For example, a one-character kana spans
        // 0..1 here and lands at 4..5 in the builder, after the four-character prefix.
        hiraganaSpannableString.setSpan(hiraganaColor, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val hiraganaSize = AbsoluteSizeSpan(30, true)
        hiraganaSpannableString.setSpan(hiraganaSize, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(hiraganaSpannableString)
        builder.append(" 的片假名")
        return builder
    }
}
