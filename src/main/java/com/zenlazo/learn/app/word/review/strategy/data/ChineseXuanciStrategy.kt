/*
 * Highlights the meaning and asks for the word to be picked. The word is the right answer, and
 * each wrong option shows that option's word.
 */
package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 中文选词: the meaning is shown, the word is picked. */
class ChineseXuanciStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请选出 ", interText(wordReview), " 对应的单词")

    override fun getCorrectResult(wordReview: WordReview): String = wordText(wordReview)

    /**
     * An option with no word gives empty text.
     */
    override fun getErrorResult(select: WordSelect): String = select.word.orEmpty()
}
