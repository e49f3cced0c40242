/*
 * Turns a WordTuple into the two word lists for the EnglishXuanyi review and wraps each word in a
 * WordReview that always uses EnglishXuanyiStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.EnglishXuanyiStrategy

class EnglishXuanyiEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "韩文选义"
    /**
     * 8 is the same bit WordMultiTestEnterStrategy tests before adding EnglishXuanyiStrategy,
     * which is also that class's fallback.
     */
    override val reviewType: Int
        get() = 8

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.englishXuanyiTotalReviewList ?: ArrayList()
        val reviewList = tuple?.englishXuanyiReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new EnglishXuanyiStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, EnglishXuanyiStrategy()))
        }
        return wordReviewList
    }
}
