/*
 * Turns a WordTuple into the two word lists for the blank-spell review and wraps each word in a
 * WordReview that always uses BlankSpellStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.BlankSpellStrategy

class BlankSpellEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "填空拼写"
    /**
     * 1024 is the same bit WordMultiTestEnterStrategy tests before adding BlankSpellStrategy to
     * its random pool.
     */
    override val reviewType: Int
        get() = 1024

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.blankSpellTotalReviewList ?: ArrayList()
        val reviewList = tuple?.blankSpellReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new BlankSpellStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, BlankSpellStrategy()))
        }
        return wordReviewList
    }
}
