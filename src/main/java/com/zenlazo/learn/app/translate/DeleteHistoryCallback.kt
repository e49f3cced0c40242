package com.zenlazo.learn.app.translate

/**
 * Positive action of the delete dialog: removes the history entry at position.
 */
class DeleteHistoryCallback(private val fragment: TranslateFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        // position is read when the dialog is confirmed and must still index the adapter data.
        fragment.getViewModel().deleteHistory(fragment.listAdapter.data[position])
    }
}
