/*
 * Marks review type 1 as reviewed on a copy and passes the copy to the dao; only on success is
 * review copied back to kana, and any failure stays in the returned Result.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.utils.markReviewed
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil

//记忆卡片 - 已经记住
suspend fun KanaViewModel.memoryCardReview(kana: Kana) = runCatching {
    val targetKana = kana.copy().apply {
        objectId = kana.objectId
        this.markReviewed(1)
    }
    dao().delete(targetKana)
    targetKana
}.apply {
    onSuccess {
        kana.review = it.review
        LogUtil.d("memory card review = ${kana.review}")
    }
}
