/*
 * Starts the review mode asked through RomaHwrHiraStrategy: the tuple's total and due lists for it
 * are read, and every kana becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.RomaHwrHiraStrategy

class RomaHwrHiraEnterStrategy : IKanaEnterStrategy() {
    /**
     * 262144 is 1 shl 18, one bit in Kana.review.
     */
    override val reviewType: Int
        get() = 262144

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.romajiHwrHiraTotalReviewList ?: ArrayList(), tuple?.romajiHwrHiraReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, RomaHwrHiraStrategy()) }
}
