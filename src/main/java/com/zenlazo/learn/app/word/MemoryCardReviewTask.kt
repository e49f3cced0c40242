/*
 * Marks a word for memory-card review. A copy passed to setReviewFlag with type 1 is saved through
 * wordDao2, and then its review value and sync false are copied onto the caller's word.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.util.LogUtil
import app.utils.AppUtils.Companion.setReviewFlag

class MemoryCardReviewTask(
    private val word: Word,

    private val model: WordViewModel
) {

    suspend fun run() {
        kotlin.runCatching {
            val wordReview = word.copy().also {
                it.objectId = word.objectId
                it.sync = false
                setReviewFlag(it, 1)
            }
            model.wordDao2.updateList(listOf(wordReview))
            wordReview
        }.onSuccess {
            word.sync = false
            word.review = it.review
            LogUtil.log("memory card review = ${word.review}")
        }
    }
}
