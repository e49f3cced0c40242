package com.zenlazo.learn.app.kanji.note

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel

/**
 * On success, sends noteDeleteResult a result with an empty note for this id. The response value is
 * ignored.
 */
private class DeleteNoteSuccessListener(
    private val id: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        appViewModel.noteDeleteResult.setValue(
            WordOpResult(id, "")
        )
    }
}
