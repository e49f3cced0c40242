/*
 * Failure step for deleting a note: it posts a failed WordOpResult with an empty note and the
 * exception's errorMsg to noteState.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.network.AppException

internal class GrammarDetailViewModelDeleteGrammarNote3(
    private val model: GrammarDetailViewModel,
    private val grammarId: String,
){
    operator fun invoke(it: AppException) {
        model.noteState.value = WordOpResult(false, grammarId, "", it.errorMsg)
    }
}
