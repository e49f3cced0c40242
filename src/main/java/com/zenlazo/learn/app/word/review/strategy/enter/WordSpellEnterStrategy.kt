/*
 * Turns a WordTuple into the two word lists for the word-spell review and wraps each word in a
 * WordReview that always uses WordSpellStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.WordSpellStrategy

class WordSpellEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "单词拼写"
    /**
     * 512 is the same bit WordMultiTestEnterStrategy tests before adding WordSpellStrategy to its
     * random pool.
     */
    override val reviewType: Int
        get() = 512

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.wordSpellTotalReviewList ?: ArrayList()
        val reviewList = tuple?.wordSpellReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new WordSpellStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, WordSpellStrategy()))
        }
        return wordReviewList
    }
}
