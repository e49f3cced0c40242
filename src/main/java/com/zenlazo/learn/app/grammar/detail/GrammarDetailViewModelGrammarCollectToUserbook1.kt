/*
 * Request step for adding a grammar to user books: it sends the caller's map through
 * addGrammarUserBookCollectState with the current user id.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

internal class GrammarDetailViewModelGrammarCollectToUserbook1(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = apiService.addGrammarUserBookCollectState(
        userId = AccountHelper.getUserId(),
        params = map,
    )
}
