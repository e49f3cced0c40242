/*
 * Turns a WordTuple into the two word lists for the blank-read review and wraps each word in a
 * WordReview that always uses BlankReadStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.BlankReadStrategy

class BlankReadEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "读词填空"
    /**
     * 2048 is the same bit WordMultiTestEnterStrategy tests before adding BlankReadStrategy to its
     * random pool.
     */
    override val reviewType: Int
        get() = 2048

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.blankReadTotalReviewList ?: ArrayList()
        val reviewList = tuple?.blankReadReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new BlankReadStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, BlankReadStrategy()))
        }
        return wordReviewList
    }
}
