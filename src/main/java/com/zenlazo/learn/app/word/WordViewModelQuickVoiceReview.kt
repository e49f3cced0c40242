/*
 * Applies setReviewFlag with the review type to a copy of the word and saves it unsynced; only
 * after the save succeeds are review and sync copied back onto the caller's word and a voice
 * review result posted.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.VoiceReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.util.LogUtil
import app.utils.AppUtils.Companion.setReviewFlag

/**
 * 快速模式语音复习，更新复习状态并保存
 */
internal suspend fun WordViewModel.quickVoiceReview(word: Word,reviewType:Int){
    runCatching {
        val w = word.copy().apply {
            objectId = word.objectId
            sync = false
            setReviewFlag(this, reviewType)
        }
        wordDao2.updateList(listOf(w))
        w
    }.onSuccess {
        word.review =  it.review
        word.sync = false
        LogUtil.log("$reviewType review = ${word.review}")
        quickVoiceReviewResult.value = (VoiceReviewResult(true,reviewType,word,""))
    }.onFailure {
        quickVoiceReviewResult.value = (VoiceReviewResult(false,reviewType,word,"保存失败，请重试"))
    }
}
