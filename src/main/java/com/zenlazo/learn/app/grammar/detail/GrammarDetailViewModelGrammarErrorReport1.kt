/*
 * Request step for an error report: it sends the caller's map as params with the current user id.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

internal class GrammarDetailViewModelGrammarErrorReport1(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = apiService.addGrammarErrorReport(
        userId = AccountHelper.getUserId(),
        params = map,
    )
}
