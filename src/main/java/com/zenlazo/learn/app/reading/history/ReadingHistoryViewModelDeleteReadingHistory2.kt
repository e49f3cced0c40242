/*
 * Handles a successful deletion by setting selectedReading to the removed reading; the fragment
 * observes this to drop the row.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.reading.common.Reading

internal class ReadingHistoryViewModelDeleteReadingHistory2(
    private val viewModel: ReadingHistoryViewModel,
    private val readingHistory: Reading
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.selectedReading.value = readingHistory
    }
}
