package com.zenlazo.learn.app.kana.utils

import com.zenlazo.learn.app.kana.common.Kana

// Kana.review is a bit set: each review type (an enter strategy's reviewType) owns one bit, set
// once the kana was reviewed in that type's current round and cleared when the round restarts.

/** Marks the kana reviewed for reviewType. */
fun Kana.markReviewed(reviewType: Int) {
    review = review or reviewType
}

/** Clears the reviewType bit, so the kana is due again in that type. */
fun Kana.clearReviewed(reviewType: Int) {
    review = review and reviewType.inv()
}

fun Kana.isReviewed(reviewType: Int): Boolean = review and reviewType != 0

