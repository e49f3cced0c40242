package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.word.review.WordReview

/**
 * Result of saving a review answer of wordReview in the review area reviewType; errorWordId is the
 * option picked wrongly, state the kind of answer saved.
 */
data class ReviewResult(
    val success: Boolean,
    val wordReview: WordReview,
    val reviewType: Int = 0,
    val errorWordId: String? = null,
    val state: Int = 0,
    val message: String = "",
)
