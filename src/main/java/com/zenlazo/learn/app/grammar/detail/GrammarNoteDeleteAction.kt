/*
 * Deletes or cancels the current user's note on one grammar. invoke builds a request map from the
 * grammar's objectId and the user id, then runs the request through mViewModel.launchRequest.
 */
package com.zenlazo.learn.app.grammar.detail

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.ext.launchRequest

/**
 * 删除/取消笔记语法。
 */
class GrammarNoteDeleteAction(
    private val mViewModel: GrammarDetailViewModel, private val grammar: Grammar
) : (() -> Unit) {
    override fun invoke() {
        // The id is read once, so the request map and both handlers get the same value.
        val id = grammar.objectId
        val params = hashMapOf("grammarId" to id)
        params["userId"] = AccountHelper.getUserId()
        // the same request and handlers as GrammarDetailViewModel.deleteGrammarNote
        mViewModel.launchRequest(
            { GrammarDetailViewModelDeleteGrammarNote1(params)() },
            success = { GrammarDetailViewModelDeleteGrammarNote2(mViewModel, id)(it) },
            error = { GrammarDetailViewModelDeleteGrammarNote3(mViewModel, id)(it) }
        )
    }
}
