package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.utils.clearReviewed
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.kana.common.ReviewAutoResetEvent

internal suspend fun KanaViewModel.reviewAutoReset(
    reviewList: MutableList<Kana>,
    reviewType: Int,
    notify: Boolean,
) {
    runCatching {
        val copyList = reviewList.map { db ->
            db.copy().also { target ->
                target.objectId = db.objectId
                // The change is applied to copies first. The same call is repeated on the caller's
                // list only after the update succeeds, so the list changes only when the write
                // does.
                target.clearReviewed(reviewType)
            }
        }
        kanaDao().deleteAll(ArrayList(copyList))
    }.onSuccess {
        reviewList.forEach { db ->
            db.clearReviewed(reviewType)
        }
        // When notify is false, success and failure send no event and only the log records
        // success.
        if (notify) {
            autoResetResult.value = ReviewAutoResetEvent(
                success = true,
                reviewType = reviewType,
                reviewList = reviewList,
            )
        }
        LogUtil.info("normal review auto reset success")
    }.onFailure {
        if (notify) {
            autoResetResult.value = ReviewAutoResetEvent(
                success = false,
                reviewType = reviewType,
            )
        }
    }
}
