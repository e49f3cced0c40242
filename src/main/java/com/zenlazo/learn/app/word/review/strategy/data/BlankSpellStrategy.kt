/*
 * Shows the meaning highlighted and expects the word typed in. WordReviewAdapter gives this kind
 * the typed page, and wrong options are word text.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 填空拼写: the meaning is shown, the word is typed into the blanks. */
class BlankSpellStrategy : IWordReviewStrategy() {
    /**
     * Turns on the keyboard request that the base class leaves off, as WordSpellStrategy does.
     */
    override val isShowSoftInput: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请填写 ", interText(wordReview), " 对应的单词")

    override fun getCorrectResult(wordReview: WordReview): String = wordText(wordReview)

    /**
     * An option without a word gives empty text.
     */
    override fun getErrorResult(select: WordSelect): String = select.word.orEmpty()
}
