/*
 * Reports a failed note delete by posting to appViewModel.noteDeleteResult an unsuccessful
 * WordOpResult for this id, with an empty note and the exception's message.
 */
package com.zenlazo.learn.app.kanji.note

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

private class DeleteNoteErrorListener(
    private val id: String
) :  (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        appViewModel.noteDeleteResult.setValue(
            WordOpResult(
                isSuccess = false,
                id = id,
                note = "",
                errorMsg = p1.errorMsg,
            )
        )
    }
}
