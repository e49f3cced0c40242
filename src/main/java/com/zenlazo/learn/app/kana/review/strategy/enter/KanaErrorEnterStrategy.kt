package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.review.strategy.data.HiraChoiceRomaStrategy

/** Reviews the kana of the error list. The whole list is asked each time, so both halves of getKanaList are that list. */
class KanaErrorEnterStrategy : IKanaEnterStrategy() {
    override val reviewType: Int
        get() = 2097152

    override fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>> {
        val list = tuple?.errorList ?: ArrayList()
        return Pair(list, list)
    }

    override fun getKanaReviewList(list: List<Kana>): List<KanaReview> = list.map { KanaReview(it, HiraChoiceRomaStrategy()) }
}
