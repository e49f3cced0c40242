/*
 * Marks a word easy by writing a modified copy through wordDao2, and only after that write
 * succeeds copies sync, easy and startTime onto the caller's word and reports success through
 * reciteResult.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.Word


/**
 * 设置某个单词为简单
 */
suspend fun WordViewModel.listWordEasy(word: Word) {
    val easyResult = runCatching {
        // 复制一份，成功后再更新原对象
        val easyWord = word.copy()
        easyWord.objectId = word.objectId
        easyWord.sync = false
        easyWord.easy = 1

        // 如果还没有开始学习时间，设置为当前时间
        if (easyWord.startTime <= 0L) {
            easyWord.startTime = System.currentTimeMillis()
        }

        //进行简单处理
        wordDao2.updateList(listOf(easyWord))
        easyWord
    }

    if (easyResult.isSuccess) {
        val easyWord = easyResult.getOrThrow()
        word.sync = false
        word.easy = easyWord.easy
        word.startTime = easyWord.startTime
        reciteResult.value = ReciteResult(true, word, "")
    }
    // A thrown write leaves the original word unchanged and reports failure with a message.
    if (easyResult.isFailure) {
        reciteResult.value = ReciteResult(false, word, "设置简单出错了")
    }
}
