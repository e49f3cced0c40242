/*
 * Marks a word easy by saving a copy with easy set to 1, sync cleared and a start time stamped
 * only if it had none; on success, today's recited count rises, those fields are copied back and a
 * result is posted.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordReciteMoreStore

/**
 * 已读，标记为简单
 */
internal suspend fun WordViewModel.reciteEasy(word: Word){
    runCatching {
        val w = word.copy().apply {
            objectId = word.objectId
            sync = false
            easy = 1
            if (startTime <= 0) {
                startTime = System.currentTimeMillis()
            }
        }
        wordDao2.updateList(listOf(w))
        w
    }.onSuccess {
        WordReciteMoreStore.incrementTodayMoreRecited()
        word.sync = false
        word.easy = it.easy
        word.startTime = it.startTime
        reciteEasyResult.value = (ReciteResult(true, word, ""))
    }.onFailure {
        reciteEasyResult.value = (ReciteResult(false, word, "设置简单出错了"))
    }
}
