/*
 * Reports a successful note deletion by posting a result for the given word to the shared
 * delete-result LiveData.
 */
package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.WordOpResult

class DeleteWordNoteSuccess(private val wordId: String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        appViewModel.noteDeleteResult.value = WordOpResult(wordId, "")
    }
}
