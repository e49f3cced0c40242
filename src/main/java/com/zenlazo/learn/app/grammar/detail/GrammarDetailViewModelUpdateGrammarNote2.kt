package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel

internal class GrammarDetailViewModelUpdateGrammarNote2(
    private val grammarId: String,
    private val note: String
) {
    /**
     * Success posts the new note only to the app-wide wordOpResult. This screen's
     * noteState is left unchanged.
     */
    operator fun invoke(it: Any?) {
        appViewModel.wordOpResult.value = WordOpResult(grammarId, note)
    }
}
