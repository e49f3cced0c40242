/*
 * Asks for the sound of shown romaji in the voice choice view. The romaji is both the highlighted
 * prompt and the answer text, and the tips sound button is hidden.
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
import com.zenlazo.learn.app.kana.review.view.choice.KanaVoiceChoiceReviewView
import kanaview.KanaReviewView
import viewext.themeColor

class RomaChoiceVoiceStrategy() : BaseChoiceVoiceStrategy() {
    /**
     * Overrides the default of true, while autoplay and the other sound flags keep their defaults.
     */
    override fun isShowTipsSoundBtn(): Boolean  = false

    /**
     * The answer string comes from the same romaji field the prompt displays, and a null romaji
     * becomes an empty string.
     */
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.romaji.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.romaji.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请选出 ")
        val romaji = kanaReview.kana.romaji.orEmpty()
        val romajiSpannableString = SpannableString(romaji)
        val romajiColor =  ForegroundColorSpan(context.themeColor(R.attr.colorPrimary))
        // With INCLUSIVE_EXCLUSIVE, the suffix appended later falls outside the span and stays
        // plain.
        romajiSpannableString.setSpan(romajiColor, 0, romaji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val romajiSize = AbsoluteSizeSpan(30, true)
        romajiSpannableString.setSpan(romajiSize, 0, romaji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(romajiSpannableString)
        builder.append(" 的发音")
        return builder

    }

    /**
     * Returns the same view type as the version inherited from BaseChoiceVoiceStrategy. It builds
     * a new view on each call and passes the inputs unchanged.
     */
    override fun getReviewView(
        context: Context,
        kanaReview: KanaReview,
        kanaList: List<Kana>
    ): KanaReviewView {
        return KanaVoiceChoiceReviewView(context, kanaReview, kanaList)
    }
}
