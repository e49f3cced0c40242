/*
 * Starts the review mode asked through KataChoiceHiraStrategy: the tuple's total and due lists for
 * it are read, and each kana handed in becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.KataChoiceHiraStrategy

class KataChoiceHiraEnterStrategy : IKanaEnterStrategy() {
    /**
     * 1024 is 1 shl 10, a single bit in Kana.review.
     */
    override val reviewType: Int
        get() = 1024

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.kataChoiceHiraTotalReviewList ?: ArrayList(), tuple?.kataChoiceHiraReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, KataChoiceHiraStrategy()) }
}
