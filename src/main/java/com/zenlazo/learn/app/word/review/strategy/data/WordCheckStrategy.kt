/*
 * Highlights the word and asks the learner to recall its meaning, which is the right answer.
 * WordReviewAdapter gives this kind the check page together with the pick list.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 单词自检: the word is shown, the learner checks the meaning. */
class WordCheckStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请回想 ", wordText(wordReview), " 的释义")

    override fun getCorrectResult(wordReview: WordReview): String = interText(wordReview)

    /**
     * An option without a meaning gives empty text.
     */
    override fun getErrorResult(select: WordSelect): String = select.inter.orEmpty()
}
