/*
 * Turns a WordTuple into the two word lists for the VoiceXuanyi review and wraps each word in a
 * WordReview that always uses VoiceXuanyiStrategy.
 */
package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.strategy.data.VoiceXuanyiStrategy

class VoiceXuanyiEnterStrategy: IWordEnterStrategy() {
    override val title: String
        get() = "听音选义"
    /**
     * 128 is the same bit WordMultiTestEnterStrategy tests before adding VoiceXuanyiStrategy to
     * its random pool.
     */
    override val reviewType: Int
        get() = 128

    /**
     * Returns (total, review); a null tuple or a null field gives a new empty list instead of
     * null.
     */
    override fun getWordList(tuple: WordTuple?): Pair<List<Word>, List<Word>> {
        val totalList = tuple?.voiceXuanyiTotalReviewList ?: ArrayList()
        val reviewList = tuple?.voiceXuanyiReviewList ?: ArrayList()
        return Pair(totalList, reviewList)
    }

    /**
     * Keeps input order and gives each word its own new VoiceXuanyiStrategy.
     */
    override fun getWordReviewList(list: List<Word>): List<WordReview> {
        val wordReviewList = ArrayList<WordReview>()
        list.forEach {
            wordReviewList.add(WordReview(it, VoiceXuanyiStrategy()))
        }
        return wordReviewList
    }
}
