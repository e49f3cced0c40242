/*
 * Suspends on apiService.getDailyGrammar for the given level and returns its ApiResponse, whose
 * GrammarSearch may be null.
 */
package com.zenlazo.learn.app.grammar

import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch

suspend fun requestGrammarDaily(grammarLevel: Int): ApiResponse<GrammarSearch?> = apiService.getDailyGrammar(grammarLevel)
