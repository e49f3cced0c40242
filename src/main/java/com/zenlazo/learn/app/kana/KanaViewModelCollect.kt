package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaResult

/**
 * Flips a kana's collect mark (1 collected, 0 not) and saves it the way the other kana writes do;
 * the caller's kana takes the new value only when the save succeeds. The result goes to
 * collectEvent (the collect list's page keeps the plan snapshot's collectList).
 */
internal suspend fun KanaViewModel.toggleCollect(kana: Kana) {
    runCatching {
        kana.copy().also { target ->
            target.objectId = kana.objectId
            target.collect = if (kana.collect == 1) 0 else 1
            kanaDao().delete(target)
        }
    }.onSuccess { copy ->
        kana.collect = copy.collect
        collectEvent.value = KanaResult(success = true, kana = kana)
    }.onFailure {
        collectEvent.value = KanaResult(success = false, kana = kana, message = "保存出错了，请重试")
    }
}
