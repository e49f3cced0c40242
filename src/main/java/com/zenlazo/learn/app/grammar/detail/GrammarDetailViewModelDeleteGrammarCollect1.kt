package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.getApiService

/**
 * Suspend call that deletes a collect for the current user, sending map as the request fields.
 */
internal class GrammarDetailViewModelDeleteGrammarCollect1(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = getApiService().deleteGrammarCollect(
        userId = AccountHelper.getUserId(),
        map = map,
    )
}
