/*
 * Success step for saving a grammar to chosen user books. The caller supplies the save and delete
 * arrays, and they go straight into a successful CollectUiState2. That state also carries the
 * returned Grammar's counts and is posted to userbookCollectState.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.grammar.common.Grammar
import org.json.JSONArray

internal class GrammarDetailViewModelGrammarCollectToUserbook2(
    private val saveJsonArray: JSONArray,
    private val deleteJsonArray: JSONArray,
    private val model: GrammarDetailViewModel,
) {
    operator fun invoke(grammar: Grammar) {
        val uiState = CollectUiState2(
            isSuccess = true,
            collect = grammar.collectCount,
            collectDef = grammar.collectDef,
            id = grammar.objectId,
            saveBookArray = saveJsonArray,
            deleteBookArray = deleteJsonArray,
        )
        model.userbookCollectState.value = uiState
    }
}
