/*
 * Callable that, when invoked, asks the edit fragment's view model to delete the captured book.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class DeleteUserBookAction(private val fragment: GrammarUserBookEditFragment, private val dUserBook: GrammarUserBook) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteUserBook(dUserBook)
    }
}
