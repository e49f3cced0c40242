/*
 * Counts one more error for a word: the incremented copy is saved first, then mirrored onto the
 * in-memory word, and reviewErrorResult receives the outcome.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview

suspend fun WordViewModel.reviewError(
    word: Word,
    model: WordViewModel,
    review: WordReview,
    errorWordId: String
) {
    runCatching {
        val newWord = word.copy().apply {
            objectId = word.objectId
            //dirty
            sync = false
            errorTimes += 1
        }
        model.wordDao2.updateList(listOf(newWord))

        // 同步到内存中的单词
        word.apply {
            sync = false
            errorTimes = newWord.errorTimes
        }
    }.onSuccess {
        // Only the success result carries errorWordId; the failure result leaves it out.
        model.reviewErrorResult.value = (ReviewResult(true, review, errorWordId = errorWordId))
    }.onFailure {
        model.reviewErrorResult.value = (ReviewResult(false, review, message = "保存失败，请重试"))
    }
}
