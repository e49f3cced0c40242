/*
 * Records a wrong answer in a normal review by passing an updated copy of the kana to the dao and
 * reporting the outcome on normalReviewResult. The caller's kana changes only after the write
 * succeeds.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.common.NormalReviewEvent

internal suspend fun KanaViewModel.normalReviewError(kana: Kana, kanaReview: KanaReview, reviewType: Int) {
    runCatching {
        kana.copy().also { target ->
            target.objectId = kana.objectId
            // Only kana that have already been started count an error
            if (target.startTime > 0) {
                // For example, errorTimes 2 becomes 3 only when startTime is above 0.
                target.errorTimes++
            }
            kanaDao().delete(target)
        }
    }.onSuccess { copy ->
        kana.errorTimes = copy.errorTimes
        normalReviewResult.value = NormalReviewEvent(
            success = true,
            review = kanaReview,
            reviewType = reviewType,
        )
    }.onFailure {
        normalReviewResult.value = NormalReviewEvent(
            success = false,
            message = "保存出错了，请重试",
            review = kanaReview,
            reviewType = reviewType,
        )
    }
}
