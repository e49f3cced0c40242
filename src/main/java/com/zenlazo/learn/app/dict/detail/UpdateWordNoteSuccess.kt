/*
 * On a successful note update, ignores the response and publishes the word id and note as a
 * WordOpResult.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel

class UpdateWordNoteSuccess(
    private val wordId: String,
    private val note: String
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        appViewModel.wordOpResult.value = WordOpResult(wordId, note)
    }
}
