/*
 * Deletes, through the fragment's view model, the history entry held at the stored position.
 */
package com.zenlazo.learn.app.grammar.search

class DeleteHistoryAction(private val fragment: GrammarSearchFragment,private val position: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteHistory(fragment.historyAdapter().data[position])
    }
}
