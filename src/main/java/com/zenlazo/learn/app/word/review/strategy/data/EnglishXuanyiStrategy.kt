/*
 * Highlights the word and asks for its meaning to be picked. The short meaning is the answer, and
 * wrong options are the options' meanings.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 韩文选义: the word is shown, its meaning is picked. */
class EnglishXuanyiStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请选出 ", wordText(wordReview), " 的释义")

    override fun getCorrectResult(wordReview: WordReview): String = interText(wordReview)

    /**
     * An option with no meaning gives empty text.
     */
    override fun getErrorResult(select: WordSelect): String = select.inter.orEmpty()
}
