/*
 * Request step for saving a note: it sends the grammarId and note map through addGrammarNote with
 * the current user id.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

internal class GrammarDetailViewModelUpdateGrammarNote1(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = apiService.addGrammarNote(
        userId = AccountHelper.getUserId(),
        params = map,
    )
}
