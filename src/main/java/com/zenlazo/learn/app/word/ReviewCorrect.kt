/*
 * Records a correct answer by saving a copy of the word with sync cleared, a new end time and
 * familiarity plus one. Only after the save succeeds are those fields copied onto the in-memory
 * word, and reviewCorrectResult reports the outcome.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview

suspend fun WordViewModel.reviewCorrect(
    word: Word,
    isSelectedError: Boolean,
    model: WordViewModel,
    review: WordReview
) {
    runCatching {
        val newWord = word.copy().apply {
            objectId = word.objectId
            //dirty
            sync = false
            endTime = System.currentTimeMillis()
            familiarity += 1

            // This only happens when no wrong option was picked and errors still exceed error
            // reviews: errorTimes 3 with errorReviewTimes 1 becomes 2, while 3 and 3 stays
            // unchanged.
            if (!isSelectedError && errorTimes - errorReviewTimes > 0)
                errorReviewTimes += 1
        }
        model.wordDao2.updateList(listOf(newWord))

        // 同步到内存中的单词
        word.apply {
            // This is reached only if updateList returned, so a failed save leaves the in-memory
            // word untouched.
            sync = false
            endTime = newWord.endTime
            familiarity = newWord.familiarity
            errorReviewTimes = newWord.errorReviewTimes
        }
    }.onSuccess {
        model.reviewCorrectResult.value = (ReviewResult(true, review))
    }.onFailure {
        model.reviewCorrectResult.value = (ReviewResult(false, review, message = "保存失败，请重试"))
    }
}
