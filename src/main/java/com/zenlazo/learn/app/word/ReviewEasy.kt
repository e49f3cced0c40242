/*
 * Marks a word as easy by saving a copy with easy set to 1 and sync cleared, then copying those
 * fields back to the in-memory word and posting success or a retry message to reviewEasyResult.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview

suspend fun WordViewModel.reviewEasy(
    word: Word,
    model: WordViewModel,
    review: WordReview
) {
    runCatching {
        val newWord = word.copy().apply {
            objectId = word.objectId
            //dirty
            sync = false
            easy = 1
        }
        model.wordDao2.updateList(listOf(newWord))

        // 同步到内存中的单词
        word.apply {
            // This is skipped when the save throws, so memory never gets ahead of storage.
            sync = false
            easy = newWord.easy
        }
    }.onSuccess {
        model.reviewEasyResult.value = (ReviewResult(true, review))
    }.onFailure {
        model.reviewEasyResult.value = (ReviewResult(false, review, message = "保存失败，请重试"))
    }
}
