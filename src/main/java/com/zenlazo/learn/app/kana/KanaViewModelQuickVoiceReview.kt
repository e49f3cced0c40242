/*
 * Marks a kana reviewed in a quick voice review: markReviewed runs on a copy that keeps the kana's
 * objectId, the copy goes to the dao, and only on success is its review value written back to the
 * caller's kana.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.utils.markReviewed
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.kana.common.QuickVoiceReviewEvent

internal suspend fun KanaViewModel.quickVoiceReview(kana: Kana, reviewType: Int) {
    runCatching {
        kana.copy().also { target ->
            target.objectId = kana.objectId
            target.markReviewed(reviewType)
            kanaDao().delete(target)
        }
    }.onSuccess { copy ->
        kana.review = copy.review
        LogUtil.info("$reviewType review = ${kana.review}")
        quickVoiceResult.value = QuickVoiceReviewEvent(
            success = true,
            reviewType = reviewType,
            kana = kana,
            message = "",
        )
    }.onFailure {
        // A failure leaves the caller's kana with its old review value.
        quickVoiceResult.value = QuickVoiceReviewEvent(
            success = false,
            message = "保存失败，请重试",
            reviewType = reviewType,
            kana = kana,
        )
    }
}
