/*
 * Takes its words from the tuple's errorReviewList and keeps the parent's random strategy pick for
 * each word.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple

class WordErrorEnterStrategy : WordMultiTestEnterStrategy() {
    override val title: String
        get() = "错过单词列表"

    override val reviewType: Int
        get() = 8192

    /**
     * The review list drops words whose review has bit 8192 set, so review 8196 is dropped and 512
     * is kept; a null list gives two empty lists.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val list = tuple?.errorReviewList
        return Pair(list ?: ArrayList(), list?.filterNot { (it.review and 8192) == 8192 }?.toMutableList() ?: ArrayList())
    }
}
