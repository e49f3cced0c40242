/*
 * Deletes one word note when invoked, by handing the fragment's view model a request block with
 * the stored id and the current user id, plus success and failure results that carry the same id.
 */
package com.zenlazo.learn.app.dict.note

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.common.ext.launchRequest
import kotlinx.coroutines.runBlocking

/**
 * Being a () -> Unit, an instance can be passed anywhere a plain callback is expected and runs on
 * each call.
 */
class DeleteWordNoteAction(val fragment: DictWordNoteListFragment, val id: String) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            launchRequest(
                block = {
                    deleteWordNoteRequest(
                        hashMapOf(
                            "wordId" to id,
                            "wordId" to id,
                            "userId" to AccountHelper.getUserId()
                        )
                    )
                },
                success = DeleteWordNoteSuccess(id),
                error = DeleteWordNoteFailure(id),
                // the cached word loses its note before the result is published
                save = { runBlocking { clearWordNote(id) } }
            )
        }
    }
}
