/*
 * Starts the review mode asked through VoiceChoiceKataStrategy, turning each kana handed in into
 * one KanaReview.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.VoiceChoiceKataStrategy

class VoiceChoiceKataEnterStrategy : IKanaEnterStrategy() {
    override val reviewType: Int
        get() = 8

    /**
     * A null tuple, or a null list in it, gives an empty list, so there is nothing to ask.
     */
    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.voiceChoiceKataTotalReviewList ?: ArrayList(), tuple?.voiceChoiceKataReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, VoiceChoiceKataStrategy()) }
}
