package com.zenlazo.learn.app.word.review.strategy.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.review.WordReview

/** 单词组合: the meaning is shown, the word is put together from its letters. */
class WordCombineStrategy : IWordReviewStrategy() {

    override fun getQuestion(context: Context, wordReview: WordReview): SpannableStringBuilder =
        question(context, "请组合出 ", interText(wordReview), " 对应的单词")

    override fun getCorrectResult(wordReview: WordReview): String = wordText(wordReview)

    override fun getErrorResult(select: WordSelect): String = select.word.orEmpty()
}
