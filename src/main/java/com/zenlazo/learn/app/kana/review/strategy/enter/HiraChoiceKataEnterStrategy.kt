/*
 * Starts the review mode asked through HiraChoiceKataStrategy: the tuple's total and due lists for
 * it are read, and each kana handed in becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceKataStrategy

class HiraChoiceKataEnterStrategy : IKanaEnterStrategy() {
    /**
     * 256 is 1 shl 8, a single bit in Kana.review.
     */
    override val reviewType: Int
        get() = 256

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.hiraChoiceKataTotalReviewList ?: ArrayList(), tuple?.hiraChoiceKataReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, HiraChoiceKataStrategy()) }
}
