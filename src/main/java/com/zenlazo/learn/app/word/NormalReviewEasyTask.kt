/*
 * Marks a word easy during review. A copy gets setReviewFlag with reviewType and, if startTime is
 * positive, easy set to 1. After wordDao2 saves it, review and easy are copied onto the caller's
 * word, and reviewEasyResult reports the outcome.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview
import app.utils.AppUtils.Companion.setReviewFlag

class NormalReviewEasyTask(
    private val word: Word,

    private val model: WordViewModel,

    private val reviewType: Int,

    private val wordReview: WordReview
) {

    suspend fun run() {
        kotlin.runCatching {
            val wordReviewObject = word.copy().also {
                it.objectId = word.objectId
                it.sync = false
                setReviewFlag(it, reviewType)
                // When startTime is 0 or less, easy keeps its old value, yet success is still
                // posted.
                if (it.startTime > 0) {
                    it.easy = 1
                }
            }
            model.wordDao2.updateList(listOf(wordReviewObject))
            wordReviewObject
        }.onSuccess {
            word.sync = false
            word.review = it.review
            word.easy = it.easy
            model.reviewEasyResult.value = ReviewResult(true, wordReview, reviewType)
        }.onFailure {
            model.reviewEasyResult.value = ReviewResult(false, wordReview, reviewType, message = "保存失败，请重试")
        }
    }
}
