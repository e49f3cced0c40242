/*
 * Asks for the sound of a shown hiragana in the voice choice view. The answers are its romaji, and
 * the tips sound button is hidden.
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

class HiraChoiceVoiceStrategy : BaseChoiceVoiceStrategy() {
    /**
     * Turns off the tips sound button that IKanaReviewStrategy shows by default, and this is the
     * only flag changed here.
     */
    override fun isShowTipsSoundBtn(): Boolean  = false

    /**
     * Romaji serves as the answer key even though the prompt asks for the pronunciation.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.romaji.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.romaji.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val hiragana = kanaReview.kana.hiragana.orEmpty()
        val hiraganaSpannableString = SpannableString(hiragana)
        val hiraganaColor = ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // With INCLUSIVE_EXCLUSIVE, text inserted at the kana's start would take the color, while
        // the suffix appended after the kana stays plain.
        hiraganaSpannableString.setSpan(hiraganaColor, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val hiraganaSize = AbsoluteSizeSpan(30, true)
        hiraganaSpannableString.setSpan(hiraganaSize, 0, hiragana.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(hiraganaSpannableString)
        builder.append(" 的发音")
        return builder
    }


}
