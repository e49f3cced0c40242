/*
 * Failure step for collecting into the default book. It posts a failed CollectUiState2 to
 * collectState, using the counts of the grammar held since the call and the exception's errorMsg.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.network.AppException

internal class GrammarDetailViewModelGrammarCollect3(
    private val model: GrammarDetailViewModel,
    private val grammar: Grammar
) {
    operator fun invoke(it: AppException) {
        val uiState = CollectUiState2(
            isSuccess = false,
            collect = grammar.collectCount,
            collectDef = grammar.collectDef,
            id = grammar.objectId,
            errorMsg = it.errorMsg,
        )
        model.collectState.value = uiState
    }
}
