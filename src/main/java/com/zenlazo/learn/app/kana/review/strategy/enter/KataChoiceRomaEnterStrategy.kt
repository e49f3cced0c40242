/*
 * Starts the review mode asked through KataChoiceRomaStrategy: the tuple's total and due romaji
 * lists are read, and each kana handed in becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceRomaStrategy

class KataChoiceRomaEnterStrategy : IKanaEnterStrategy() {
    /**
     * 2048 is 1 shl 11, a single bit in Kana.review.
     */
    override val reviewType: Int
        get() = 2048

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.kataChoiceRomajiTotalReviewList ?: ArrayList(), tuple?.kataChoiceRomajiReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, KataChoiceRomaStrategy()) }
}
