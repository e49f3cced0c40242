/*
 * Reports a failed note deletion by posting a failed result, with the exception's message, for the
 * given word to the shared delete-result LiveData.
 */
package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

class DeleteWordNoteFailure(private val wordId: String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be an AppException, or this cast throws.
        val exception = p1 as AppException
        appViewModel.noteDeleteResult.value = WordOpResult(false, wordId, "", exception.errorMsg)
    }
}
