/*
 * Shows the word highlighted, asks for it to be read, and takes its short meaning as the answer.
 * Wrong options are their meanings, and the base defaults leave auto-play and the sound button
 * off.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 读词填空: the word is shown and read, its meaning is picked. */
class BlankReadStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请读出 ", wordText(wordReview), " 并选出释义")

    override fun getCorrectResult(wordReview: WordReview): String = interText(wordReview)

    /**
     * An option without a meaning gives empty text.
     */
    override fun getErrorResult(select: WordSelect): String = select.inter.orEmpty()
}
