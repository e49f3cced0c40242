/*
 * Turns a WordTuple into the two word lists for the word-check review and wraps each word in a
 * WordReview that always uses WordCheckStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.WordCheckStrategy

class WordCheckEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "单词自检"
    /**
     * WordMultiTestEnterStrategy has no branch for 4096, so its mixed test never picks
     * WordCheckStrategy.
     */
    override val reviewType: Int
        get() = 4096

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.wordCheckTotalReviewList ?: ArrayList()
        val reviewList = tuple?.wordCheckReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new WordCheckStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, WordCheckStrategy()))
        }
        return wordReviewList
    }

}
