/*
 * Starts the review mode asked through RomaChoiceKataStrategy: the tuple's total and due romaji
 * lists are read, and each kana handed in becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.RomaChoiceKataStrategy

class RomaChoiceKataEnterStrategy : IKanaEnterStrategy() {
    /**
     * 8192 is 1 shl 13, a single bit in Kana.review.
     */
    override val reviewType: Int
        get() = 8192

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.romajiChoiceKataTotalReviewList ?: ArrayList(), tuple?.romajiChoiceKataReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, RomaChoiceKataStrategy()) }
}
