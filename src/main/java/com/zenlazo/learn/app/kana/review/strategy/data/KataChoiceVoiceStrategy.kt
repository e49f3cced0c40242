/*
 * Asks for the sound of a shown katakana in the voice choice view. It uses the katakana's romaji
 * as the answer text and hides the tips sound button.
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

class KataChoiceVoiceStrategy() : BaseChoiceVoiceStrategy() {
    /**
     * Overrides the default of true from IKanaReviewStrategy, while the other sound flags keep
     * their defaults.
     */
    override fun isShowTipsSoundBtn(): Boolean  = false

    /**
     * Romaji is the answer key, and a null romaji becomes an empty string.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.romaji.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.romaji.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val katakana = kanaReview.kana.katakana.orEmpty()
        val katakanaSpannableString = SpannableString(katakana)
        val katakanaColor =  ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        katakanaSpannableString.setSpan(katakanaColor, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The size is 30 dp because the second argument is true, so the kana stays the same
        // physical size across screen densities.
        val katakanaSize = AbsoluteSizeSpan(30, true)
        katakanaSpannableString.setSpan(katakanaSize, 0, katakana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(katakanaSpannableString)
        builder.append(" 的发音")
        return builder
    }
}
