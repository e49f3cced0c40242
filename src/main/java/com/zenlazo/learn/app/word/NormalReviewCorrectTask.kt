/*
 * Records a correct answer during review. A copy of the word gets setReviewFlag with reviewType
 * and may have its counters raised. After wordDao2 saves it, review, familiarity and
 * errorReviewTimes are copied back, and reviewCorrectResult reports success or failure.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview
import app.utils.AppUtils.Companion.setReviewFlag

class NormalReviewCorrectTask(
    private val word: Word,

    /*
    * 是否选择错误
    * */
    private val isSelectedError: Boolean,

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
                // A word whose startTime is 0 or less only gets the review flag; its familiarity
                // and errorReviewTimes stay as they were.
                if (it.startTime > 0) {
                    it.familiarity = it.familiarity + 1
                    // errorReviewTimes rises only while it is below errorTimes and the answer was
                    // not a wrong selection. For example, errorTimes 3 and errorReviewTimes 1
                    // gives 2, while 3 and 3 stays at 3.
                    if (!isSelectedError && (it.errorTimes - it.errorReviewTimes > 0)) {
                        it.errorReviewTimes = it.errorReviewTimes + 1
                    }
                }
            }
            model.wordDao2.updateList(listOf(wordReviewObject))
            wordReviewObject
        }.onSuccess {
            word.sync = false
            word.review = it.review
            word.familiarity = it.familiarity
            word.errorReviewTimes = it.errorReviewTimes
            model.reviewCorrectResult.value = ReviewResult(true, wordReview, reviewType)
        }.onFailure {
            model.reviewCorrectResult.value = ReviewResult(false, wordReview, reviewType, message = "保存失败，请重试")
        }
    }
}
