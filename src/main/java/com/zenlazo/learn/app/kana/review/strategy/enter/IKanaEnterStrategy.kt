package com.zenlazo.learn.app.kana.review.strategy.enter

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.KanaReview
import java.io.Serializable

/**
 * Entry of one kana review mode, passed to KanaReviewFragment in its bundle. reviewType is the
 * mode's bit in Kana.review (see kana/utils/KanaReviewMark.kt). getKanaList gives the mode's
 * total list first and the part still due in this round second.
 */
abstract class IKanaEnterStrategy : Serializable {
    abstract val reviewType: Int

    abstract fun getKanaList(tuple: KanaTuple?): Pair<List<Kana>, List<Kana>>

    abstract fun getKanaReviewList(list: List<Kana>): List<KanaReview>
}
