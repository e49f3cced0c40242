/*
 * Starts recitation of a kana by passing a copy, with startTime set from todayStartTime(), to the
 * dao. On success it updates the extra-recitation store and the caller's kana, then posts to
 * reciteResult.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.app.kana.common.KanaReciteMoreStore
import com.zenlazo.learn.app.kana.common.ReciteEvent
import dates.todayStartTime

internal suspend fun KanaViewModel.recite(kana: Kana) {
    runCatching {
        kana.copy().also { target ->
            target.objectId = kana.objectId
            target.startTime = todayStartTime()
            kanaDao().delete(target)
        }
    }.onSuccess { copy ->
        // Count today's extra recitation while the extra quota is not used up
        val more = KanaReciteMoreStore.load()
        // Counts only when the store is from today and under quota: moreNum 5 with moreRecitedNum
        // 4 becomes 5, and later recitations today are not counted.
        if (more.startTime == todayStartTime() && more.moreRecitedNum < more.moreNum) {
            LogUtil.info("今日加量复习+1前 moreNum = ${more.moreNum} moreRecitedNum = ${more.moreRecitedNum}")
            more.moreRecitedNum ++
            KanaReciteMoreStore.save(more)
        }
        kana.startTime = copy.startTime
        reciteResult.value = ReciteEvent(
            success = true,
            kana = kana,
            message = "",
        )
    }.onFailure {
        reciteResult.value = ReciteEvent(
            success = false,
            message = "保存出错了，请重试",
            kana = kana,
        )
    }
}
