package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.appViewModel

internal class GrammarDetailViewModelDeleteGrammarNote2(
    private val model: GrammarDetailViewModel,
    private val grammarId: String,
) {
    /**
     * On success, an empty note goes to this screen's noteState and also to the app-wide
     * noteDeleteResult.
     */
    operator fun invoke(it: Any?) {
        model.noteState.value = WordOpResult(grammarId, "")
        appViewModel.noteDeleteResult.value = WordOpResult(grammarId, "")
    }
}
