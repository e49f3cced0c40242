/*
 * Starts the review mode asked through HiraChoiceVoiceStrategy: the tuple's total and due voice
 * lists are read, and each kana handed in becomes one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceVoiceStrategy

class HiraChoiceVoiceEnterStrategy : IKanaEnterStrategy() {
    /**
     * 32 is 1 shl 5, a single bit in Kana.review.
     */
    override val reviewType: Int
        get() = 32

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.hiraChoiceVoiceTotalReviewList ?: ArrayList(), tuple?.hiraChoiceVoiceReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, HiraChoiceVoiceStrategy()) }
}
