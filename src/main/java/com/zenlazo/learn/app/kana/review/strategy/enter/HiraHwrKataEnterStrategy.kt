/*
 * Starts the review mode asked through HiraHwrKataStrategy: the tuple's total and due lists for it
 * are read, and every kana becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraHwrKataStrategy

class HiraHwrKataEnterStrategy : IKanaEnterStrategy() {
    /**
     * 65536 is 1 shl 16, one bit in Kana.review.
     */
    override val reviewType: Int
        get() = 65536

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.hiraHwrKataTotalReviewList ?: ArrayList(), tuple?.hiraHwrKataReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, HiraHwrKataStrategy()) }
}
