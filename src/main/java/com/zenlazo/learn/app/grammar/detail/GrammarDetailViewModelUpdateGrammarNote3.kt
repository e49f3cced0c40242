/*
 * Failure step for saving a note: it posts a failed WordOpResult with the attempted note and the
 * errorMsg to the app-wide wordOpResult, not to this screen's noteState.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.network.AppException

internal class GrammarDetailViewModelUpdateGrammarNote3(
    private val grammarId: String,
    private val note: String
) {
    operator fun invoke(it: AppException) {
        appViewModel.wordOpResult.value = WordOpResult(false, grammarId, note, it.errorMsg)
    }
}
