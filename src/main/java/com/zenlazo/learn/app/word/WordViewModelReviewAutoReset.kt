/*
 * Passes the auto-reset request straight to reset with the same arguments.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.word.common.Word

/**
 * 复习自动重置
 */
internal fun WordViewModel.reviewAutoReset(reviewType:Int,reviewList:List<Word>,notify:Boolean,autoJump:Boolean){
    reset(reviewType,reviewList,notify,autoJump)
}
