/*
 * Success step for collecting a grammar into the default book. It posts a successful
 * CollectUiState2 to collectState, built from the Grammar the server returns, with "default"
 * listed in saveBookArray.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import org.json.JSONArray

internal class GrammarDetailViewModelGrammarCollect2(private val model: GrammarDetailViewModel) {
    operator fun invoke(grammar: Grammar) {
        val saveStates = JSONArray()
        saveStates.put("default")
        val uiState = CollectUiState2(
            isSuccess = true,
            collect = grammar.collectCount,
            collectDef = grammar.collectDef,
            id = grammar.objectId,
            saveBookArray = saveStates
        )
        model.collectState.value = uiState
    }
}
