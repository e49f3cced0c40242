/*
 * Turns a WordTuple into the two word lists for the ReserveTwo review and wraps each word in a
 * WordReview that always uses ReserveTwoStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.ReserveTwoStrategy

class ReserveTwoEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "预留复习二"
    /**
     * 64 is the same bit WordMultiTestEnterStrategy tests before adding ReserveTwoStrategy to its
     * random pool.
     */
    override val reviewType: Int
        get() = 64

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.reserveTwoTotalReviewList ?: ArrayList()
        val reviewList = tuple?.reserveTwoReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new ReserveTwoStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, ReserveTwoStrategy()))
        }
        return wordReviewList
    }
}
