/*
 * Removes a word from the error book by zeroing errorTimes and errorReviewTimes on a copy, saving
 * it through wordDao2, and mirroring those changes onto the original only on success, with the
 * outcome posted to deleteState.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.Word

/**
 * 从错题本中删除
 */
suspend fun WordViewModel.listWordErrorDelete(word: Word) {
    val deleteResult = runCatching {
        // 复制一份，成功后再更新原对象
        val deleteWord = word.copy()
        deleteWord.objectId = word.objectId
        deleteWord.sync = false
        deleteWord.errorTimes = 0
        deleteWord.errorReviewTimes = 0

        //删除掉错题本
        wordDao2.updateList(listOf(deleteWord))
        deleteWord
    }

    if (deleteResult.isSuccess) {
        word.sync = false
        word.errorTimes = 0
        word.errorReviewTimes = 0
        deleteState.value = ReciteResult(true, word, "")
    }
    // On failure the original word keeps its error counts.
    if (deleteResult.isFailure) {
        deleteState.value = ReciteResult(false, word, "删除出错了")
    }
}
