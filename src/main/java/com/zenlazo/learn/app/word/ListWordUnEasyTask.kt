/*
 * Clears a word's easy mark. A copy with easy 0 and sync false is saved through wordDao2. Only
 * after a successful save does the caller's word take those values, and a ReciteResult reports
 * success or failure.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.Word

class ListWordUnEasyTask(
    private val word: Word,
    private val model: WordViewModel
) {

    suspend fun run() {
        kotlin.runCatching {
            val wordUnEasy = word.copy().also {
                it.objectId = word.objectId
                it.sync = false
                it.easy = 0
            }

            model.wordDao2.updateList(listOf(wordUnEasy))
            wordUnEasy
        }.onSuccess {
            // If the save throws, the original word is left unchanged.
            word.sync = false
            word.easy = it.easy
            model.reciteResult.value = ReciteResult(true, word, "")
        }.onFailure {
            model.reciteResult.value = ReciteResult(false, word, "取消设置简单出错了")
        }
    }
}
