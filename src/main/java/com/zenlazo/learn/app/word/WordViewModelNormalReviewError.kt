/*
 * Saves a copy of the word marked unsynced, with one more error if study has started; only after
 * the save succeeds are those fields copied back onto the caller's word and a review result
 * posted.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.review.WordReview

/**
 * 普通模式遭遇错误，已开始学习的单词错误次数+1
 */
internal suspend fun WordViewModel.normalReviewError(
    word: Word, wordReview: WordReview, reviewType: Int, errorWordId: String
){
    runCatching {
        val w = word.copy().apply {
            objectId = word.objectId
            sync = false
            // A startTime of zero or less counts as not yet started, so the error count stays
            // unchanged.
            if(startTime>0){
                errorTimes ++
            }
        }
        wordDao2.updateList(listOf(w))
        w
    }.onSuccess {
        word.errorTimes = it.errorTimes
        word.sync = false
        normalReviewErrorResult.value = (ReviewResult(true, wordReview, reviewType, errorWordId, 4))
    }.onFailure {
        normalReviewErrorResult.value = (ReviewResult(false, wordReview, reviewType, null, 16, "保存失败，请重试"))
    }
}
