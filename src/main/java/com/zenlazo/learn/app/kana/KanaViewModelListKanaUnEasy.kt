/*
 * Clears the easy flag on a copy and passes the copy to the dao; only on success is easy copied
 * back to kana, and either outcome is posted to kanaLiveData.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaResult

//取消简单标记
suspend fun KanaViewModel.listKanaUnEasy(kana: Kana) = runCatching {
    val targetKana = kana.copy().apply {
        objectId = kana.objectId
        easy = 0
    }
    dao().delete(targetKana)
    targetKana
}.apply {
    onSuccess {
        kana.easy = it.easy
        kanaLiveData.value = KanaResult(true, kana, "")
    }
    onFailure {
        kanaLiveData.value = KanaResult(false, kana, "取消设置简单出错了")
    }
}
