/*
 * Invoking it calls the fragment's view model updateUserBook, passing 1 with the captured book's
 * name and objectId.
 */
package com.zenlazo.learn.app.grammar.collect.book.edit

import com.zenlazo.learn.app.grammar.common.GrammarUserBook

class SetDefaultUserBookAction(private val fragment: GrammarUserBookEditFragment, private val dUserBook: GrammarUserBook) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateUserBook(1, dUserBook.name, dUserBook.objectId)
    }
}
