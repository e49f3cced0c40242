/*
 * Runs and reports GrammarNoteListViewModel's delete-note request. The request sends the user id
 * with the grammarId params, and success or failure is posted to appViewModel.noteDeleteResult
 * under the note id.
 */
package com.zenlazo.learn.app.grammar.note

import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

suspend fun GrammarNoteListViewModel.deleteNoteRequest(params: HashMap<String, String>) = apiService.deleteGrammarNote(
    AccountHelper.getUserId(), params)

/**
 * The response body t is not read; only the id is reported.
 */
fun GrammarNoteListViewModel.deleteNoteSuccess(id: String, t: Any?) {
    appViewModel.noteDeleteResult.value = WordOpResult(id, "")
}

fun GrammarNoteListViewModel.deleteNoteFailure(id: String, it: AppException) {
    appViewModel.noteDeleteResult.value = WordOpResult(false, id, "", it.errorMsg)
}
