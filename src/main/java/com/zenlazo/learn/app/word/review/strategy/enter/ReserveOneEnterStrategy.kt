/*
 * Turns a WordTuple into the two word lists for the ReserveOne review and wraps each word in a
 * WordReview that always uses ReserveOneStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.ReserveOneStrategy

class ReserveOneEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "预留复习一"
    /**
     * 32 is the same bit WordMultiTestEnterStrategy tests before adding ReserveOneStrategy to its
     * random pool.
     */
    override val reviewType: Int
        get() = 32

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.reserveOneTotalReviewList ?: ArrayList()
        val reviewList = tuple?.reserveOneReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new ReserveOneStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, ReserveOneStrategy()))
        }
        return wordReviewList
    }
}
