/*
 * Success step for removing a grammar from the default book. It builds a successful
 * CollectUiState2 from the Grammar the server returns, lists "default" in deleteBookArray, and
 * posts the result to collectState.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import org.json.JSONArray

internal class GrammarDetailViewModelDeleteGrammarCollect2(private val model: GrammarDetailViewModel) {
    operator fun invoke(grammar: Grammar) {
        val deleteStates = JSONArray()
        deleteStates.put("default")
        val uiState = CollectUiState2(
            isSuccess = true,
            collect = grammar.collectCount,
            collectDef = grammar.collectDef,
            id = grammar.objectId,
            deleteBookArray = deleteStates,
        )
        model.collectState.value = uiState
    }
}
