/*
 * Request step that asks which of the user's grammar books hold a grammar: it sends the caller's
 * map with the current user id.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

internal class GrammarDetailViewModelGrammarCollectIsToUserbook1(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = apiService.listGrammarUserBookCollectStates(
        userId = AccountHelper.getUserId(),
        params = map,
    )
}
