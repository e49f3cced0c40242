/*
 * Highlights the meaning and expects the word typed. The answers and keyboard flag match
 * BlankSpellStrategy; only the prompt wording differs, and both get the typed page.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 单词拼写: the meaning is shown, the word is typed. */
class WordSpellStrategy : IWordReviewStrategy() {
    override val isShowSoftInput: Boolean get() = true

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请拼写出 ", interText(wordReview), " 对应的单词")

    override fun getCorrectResult(wordReview: WordReview): String = wordText(wordReview)

    /**
     * An option without a word gives empty text.
     */
    override fun getErrorResult(select: WordSelect): String = select.word.orEmpty()
}
