package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

/** The kana is only heard (played on entry and by the sound button); the answer is its 片假名. */
class VoiceHwrKataStrategy : BaseHwrStrategy() {
    override fun isAutoPlay(): Boolean = true

    override fun isShowSoundBtn(): Boolean = true

    override fun isShowTipsSoundBtn(): Boolean = false

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.katakana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.katakana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder =
        SpannableStringBuilder("请写出听到的片假名")
}
