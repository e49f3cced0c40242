/*
 * Starts the review mode asked through VoiceHwrHiraStrategy, turning each kana handed in into one
 * KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceHwrHiraStrategy

class VoiceHwrHiraEnterStrategy : IKanaEnterStrategy() {
    override val reviewType: Int
        get() = 16384

    /**
     * A null tuple, or a null list in it, gives an empty list, so nothing is asked.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.voiceHwrHiraTotalReviewList ?: ArrayList(), tuple?.voiceHwrHiraReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, VoiceHwrHiraStrategy()) }
}
