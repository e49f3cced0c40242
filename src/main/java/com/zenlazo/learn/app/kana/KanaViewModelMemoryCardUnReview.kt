/*
 * Clears the reviewed state for type 1 on a copy and passes the copy to the dao; only on success
 * is review copied back to kana, and any failure stays in the returned Result.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.utils.clearReviewed
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil

//记忆卡片 - 忘记
suspend fun KanaViewModel.memoryCardUnReview(kana: Kana) = runCatching {
    val targetKana = kana.copy().apply {
        objectId = kana.objectId
        this.clearReviewed(1)
    }
    dao().delete(targetKana)
    targetKana
}.apply {
    onSuccess {
        kana.review = it.review
        LogUtil.d("memory card unReview = ${kana.review}")
    }
}
