package com.zenlazo.learn.app.kana.review

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.strategy.data.IKanaReviewStrategy
import java.io.Serializable

/** One review question: the kana asked and the strategy that builds its prompt, answers and view. */
data class KanaReview(
    val kana: Kana,
    val reviewStrategy: IKanaReviewStrategy,
) : Serializable
