/*
 * Callback for a failed note update that takes the exception and publishes the outcome to the
 * shared app view model.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

class UpdateWordNoteFailure(
    private val wordId: String,
    private val note: String
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Marked unsuccessful, and the exception's message becomes errorMsg.
        appViewModel.wordOpResult.value = WordOpResult(
            isSuccess = false,
            id = wordId,
            note = note,
            errorMsg = it.errorMsg
        )
    }
}
