/*
 * Records a correct answer by marking a copy reviewed for reviewType and passing it to the dao.
 * Only after that succeeds are review, familiarity and errorReviewTimes copied back and
 * reviewCorrectLiveData told, so kana stays unchanged if the dao call throws.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.utils.markReviewed
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.common.ReviewResult

//复习 - 认识
suspend fun KanaViewModel.normalReviewCorrect(
    kana: Kana,
    isSelectedError: Boolean,
    reviewType: Int,
    kanaReview: KanaReview
) = runCatching {
    val targetKana = kana.copy().apply {
        objectId = kana.objectId
        this.markReviewed(reviewType)
        // Familiarity and error counting apply only when startTime is positive.
        if (this.startTime > 0L) {
            this.familiarity += 1
            // An error review is counted only while errors outnumber error reviews and this answer
            // was not picked wrong. For example, errorTimes 3 and errorReviewTimes 1 becomes 2.
            if (!isSelectedError && (this.errorTimes - this.errorReviewTimes > 0)) {
                this.errorReviewTimes += 1
            }
        }
    }
    dao().delete(targetKana)
    targetKana
}.apply {
    onSuccess {
        kana.review = it.review
        kana.familiarity = it.familiarity
        kana.errorReviewTimes = it.errorReviewTimes
        reviewCorrectLiveData.value = ReviewResult(true, kanaReview, reviewType = reviewType)
    }
    onFailure {
        reviewCorrectLiveData.value = ReviewResult(false, kanaReview, "保存出错了，请重试", reviewType)
    }
}
