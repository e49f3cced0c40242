package com.zenlazo.learn.app.kana.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview

/** The kana is only heard (played on entry and by the sound button); the answer is its 平假名. */
class VoiceHwrHiraStrategy : BaseHwrStrategy() {
    override fun isAutoPlay(): Boolean = true

    override fun isShowSoundBtn(): Boolean = true

    override fun isShowTipsSoundBtn(): Boolean = false

    override fun getCorrectResult(kanaReview: KanaReview): String = kanaReview.kana.hiragana.orEmpty()

    override fun getErrorResult(kana: Kana): String = kana.hiragana.orEmpty()

    override fun getQuestion(context: Context, kanaReview: KanaReview): SpannableStringBuilder =
        SpannableStringBuilder("请写出听到的平假名")
}
