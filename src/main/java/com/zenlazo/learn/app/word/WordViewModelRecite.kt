/*
 * Marks a word as started by saving a copy stamped with the current time and with sync cleared; on
 * success, today's recited count rises, both fields are copied back onto the caller's word and a
 * result is posted.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordReciteMoreStore

/**
 * 开始学习，已读+1
 */
internal suspend fun WordViewModel.recite(word: Word){
    runCatching {
        val w = word.copy().apply {
            objectId = word.objectId
            sync = false
            startTime = System.currentTimeMillis()
        }
        wordDao2.updateList(listOf(w))
        w
    }.onSuccess {
        WordReciteMoreStore.incrementTodayMoreRecited()
        word.startTime = it.startTime
        word.sync = false
        reciteResult.value = (ReciteResult(true, word, ""))
    }.onFailure {
        reciteResult.value = (ReciteResult(false, word, "保存出错了，请重试"))
    }
}
