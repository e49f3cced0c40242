package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.Word

import util.NavUtil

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
            easyWord.startTime = NavUtil.currentTime()
        }

        //进行简单处理
        wordDao2.delete(easyWord)
        easyWord
    }

    // Only sync, easy and startTime are copied back to the caller's word.
    if (easyResult.isSuccess) {
        val easyWord = easyResult.getOrThrow()
        word.sync = false
        word.easy = easyWord.easy
        word.startTime = easyWord.startTime
        easyState.value = ReciteResult(true, word, "")
    }
    if (easyResult.isFailure) {
        easyState.value = ReciteResult(false, word, "设置简单出错了")
    }
}
