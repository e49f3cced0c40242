/*
 * Records an easy answer by marking a copy reviewed for reviewType and passing it to the dao. Only
 * on success are review and easy copied back to kana, and either outcome goes to
 * reviewEasyLiveData with reviewType.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.utils.markReviewed
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.common.ReviewResult

//复习 - 简单
suspend fun KanaViewModel.normalReviewEasy(kana: Kana, reviewType: Int, kanaReview: KanaReview) =
    runCatching {
        val targetKana = kana.copy().apply {
            objectId = kana.objectId
            this.markReviewed(reviewType)
            // A kana whose startTime is 0 is only marked reviewed, and its easy value stays
            // unchanged.
            if (this.startTime > 0L) {
                this.easy = 1
            }
        }
        dao().delete(targetKana)
        targetKana
    }.apply {
        onSuccess {
            kana.review = it.review
            kana.easy = it.easy
            reviewEasyLiveData.value = ReviewResult(true, kanaReview, reviewType = reviewType)
        }
        onFailure {
            reviewEasyLiveData.value = ReviewResult(false, kanaReview, "保存出错了，请重试", reviewType)
        }
    }
