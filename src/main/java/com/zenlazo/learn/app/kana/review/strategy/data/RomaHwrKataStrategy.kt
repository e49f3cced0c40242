/*
 * Handwriting review that shows a kana's romaji and asks for its katakana. The correct answer and
 * the wrong-answer result both come from the katakana field, with null read as an empty string.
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

class RomaHwrKataStrategy : BaseHwrStrategy() {
    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.katakana.orEmpty()

    /**
     * The prompt reads 请写出 <romaji> 的片假名. The romaji gets the theme's colorPrimary and a 30dp size
     * (AbsoluteSizeSpan with dip true), and both spans stay attached when appended to the builder.
     */
    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("请写出 ")
        val romaji = kanaReview.kana.romaji.orEmpty()
        val romajiSpannableString = SpannableString(romaji)
        romajiSpannableString.setSpan(ForegroundColorSpan(context.themeColor(R.attr.colorPrimary)), 0, romaji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        romajiSpannableString.setSpan(AbsoluteSizeSpan(30, true), 0, romaji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(romajiSpannableString)
        builder.append(" 的片假名")
        return builder
    }
}
