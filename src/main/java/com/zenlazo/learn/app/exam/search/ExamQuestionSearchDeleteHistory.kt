/*
 * Deletes the history entry at a fixed adapter position through the fragment's view model when
 * invoked.
 */
package com.zenlazo.learn.app.exam.search

internal class ExamQuestionSearchDeleteHistory(
    private val fragment: ExamQuestionSearchFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            viewModel.deleteHistory(historyListAdapter.data[position])
        }
    }
}
