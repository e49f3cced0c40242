/*
 * Starts the mixed test: its total and due lists come from the tuple's multiTest lists, and each
 * kana handed in gets its own question strategy out of eighteen, so one round mixes them.
 */
package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.*

/** Mixed test: each kana is asked in one review mode picked at random. */
class MultiTestEnterStrategy : IKanaEnterStrategy() {
    // 1048576 is 1 shl 20, one bit in Kana.review.
    override val reviewType: Int
        get() = 1048576

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> =
        Pair(tuple?.multiTestTotalReviewList ?: ArrayList(), tuple?.multiTestReviewList ?: ArrayList())

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map {
        // (0 until 18).random() draws 0 to 17 from Kotlin's default Random, about 1/18 each; 17
        // falls to the else branch. The draw is made anew per kana and per call, so the same list
        // gives different modes each time.
        val strategy: IKanaReviewStrategy = when ((0 until 18).random()) {
            0 -> VoiceChoiceHiraStrategy()
            1 -> VoiceChoiceKataStrategy()
            2 -> VoiceChoiceRomaStrategy()
            3 -> HiraChoiceVoiceStrategy()
            4 -> KataChoiceVoiceStrategy()
            5 -> RomaChoiceVoiceStrategy()
            6 -> HiraChoiceKataStrategy()
            7 -> HiraChoiceRomaStrategy()
            8 -> KataChoiceHiraStrategy()
            9 -> KataChoiceRomaStrategy()
            10 -> RomaChoiceHiraStrategy()
            11 -> RomaChoiceKataStrategy()
            12 -> VoiceHwrHiraStrategy()
            13 -> VoiceHwrKataStrategy()
            14 -> HiraHwrKataStrategy()
            15 -> KataHwrHiraStrategy()
            16 -> RomaHwrHiraStrategy()
            else -> RomaHwrKataStrategy()
        }
        KanaReview(it, strategy)
    }
}
