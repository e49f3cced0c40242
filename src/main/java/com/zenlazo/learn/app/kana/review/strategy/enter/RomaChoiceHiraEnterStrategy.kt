/*
 * Starts the review mode asked through RomaChoiceHiraStrategy: the tuple's total and due romaji
 * lists are read, and each kana handed in becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.RomaChoiceHiraStrategy

class RomaChoiceHiraEnterStrategy : IKanaEnterStrategy() {
    /**
     * 4096 is 1 shl 12, a single bit in Kana.review.
     */
    override val reviewType: Int
        get() = 4096

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.romajiChoiceHiraTotalReviewList ?: ArrayList(), tuple?.romajiChoiceHiraReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, RomaChoiceHiraStrategy()) }
}
