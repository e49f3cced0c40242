package com.zenlazo.learn.app.grammar

import response.ApiResult
import com.zenlazo.learn.app.common.network.getApiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch

/**
 * Suspends until the daily grammar for this level returns; call from a coroutine.
 */
suspend fun requestGrammarDaily(grammarLevel: Int): ApiResult<GrammarSearch> = getApiService().getDailyGrammar(grammarLevel)
