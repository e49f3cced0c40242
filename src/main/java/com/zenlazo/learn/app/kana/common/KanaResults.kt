package com.zenlazo.learn.app.kana.common

import com.zenlazo.learn.app.kana.review.KanaReview

// Results KanaViewModel posts after a kana write; message is shown when success is false.

data class KanaResult(val success: Boolean, val kana: Kana, val message: String = "")

data class ReviewResult(
    val success: Boolean,
    val review: KanaReview,
    val message: String = "",
    val reviewType: Int = 0,
)

data class NormalReviewEvent(
    val success: Boolean,
    val review: KanaReview,
    val message: String = "",
    val reviewType: Int = 0,
)

data class QuickVoiceReviewEvent(
    val success: Boolean,
    val reviewType: Int,
    val kana: Kana,
    val message: String = "",
)

data class ReciteEvent(val success: Boolean, val kana: Kana, val message: String = "")

data class ReviewAutoResetEvent(
    val success: Boolean,
    val reviewType: Int,
    val reviewList: MutableList<Kana>? = null,
)

/** A batch of kana to review for reviewType; list is empty when success is false. */
data class KanaLoadItem(
    val type: Int,
    val success: Boolean,
    val list: List<Kana> = emptyList(),
    val message: String = "",
)
