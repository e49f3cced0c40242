/*
 * Request step for collecting a grammar into the default book: it sends the grammarId map with the
 * current user id.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService

internal class GrammarDetailViewModelGrammarCollect1(private val map: HashMap<String, String>) {
    suspend operator fun invoke() = apiService.addDefaultGrammarUserBookCollectState(
        userId = AccountHelper.getUserId(),
        params = map,
    )
}
