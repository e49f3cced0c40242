/*
 * The prompt is fixed plain text with nothing highlighted, so the word is heard rather than seen.
 * The short meaning is the right answer, and wrong options are the options' meanings.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 听音选义: the word's sound plays, its meaning is picked. */
class VoiceXuanyiStrategy : IWordReviewStrategy() {
    /**
     * Sound plays by itself and a replay button shows, while the tips sound button, on by default,
     * is turned off.
     */
    override val isAutoPlay: Boolean get() = true

    override val isShowSoundBtn: Boolean get() = true

    override val isShowTipsSoundBtn: Boolean get() = false

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        SpannableStringBuilder("请听发音，选出释义")

    override fun getCorrectResult(wordReview: WordReview): String = interText(wordReview)

    override fun getErrorResult(select: WordSelect): String = select.inter.orEmpty()
}
