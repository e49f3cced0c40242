/*
 * Asks the learner to pick the hiragana of a shown katakana. The prompt highlights the katakana,
 * and both answer methods read the hiragana field.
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

class KataChoiceHiraStrategy() : BaseChoiceStrategy() {
    /**
     * A missing hiragana becomes an empty string in both answer methods, so no answer is null.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.hiragana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val katakana = kanaReview.kana.katakana.orEmpty()
        val katakanaSpannableString = SpannableString(katakana)
        val katakanaColor =  ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // The color comes from the theme's colorPrimary through themeColor, so it follows the
        // active theme.
        katakanaSpannableString.setSpan(katakanaColor, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The size is 30 dp, since the second argument is true.
        val katakanaSize = AbsoluteSizeSpan(30, true)
        katakanaSpannableString.setSpan(katakanaSize, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(katakanaSpannableString)
        // The suffix is appended after the spanned kana, and the exclusive span end keeps it
        // plain.
        builder.append(" 的平假名")
        return builder
    }
}
