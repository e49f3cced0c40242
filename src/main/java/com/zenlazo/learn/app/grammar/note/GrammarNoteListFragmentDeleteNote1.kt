/*
 * Deferred action that asks the fragment's view model to delete the note with this id.
 */
package com.zenlazo.learn.app.grammar.note

internal class GrammarNoteListFragmentDeleteNote1(
    private val fragment: GrammarNoteListFragment,
    private val id: String,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteNote(id)
    }
}
