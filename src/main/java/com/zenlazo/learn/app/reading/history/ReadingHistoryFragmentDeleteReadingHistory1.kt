/*
 * Starts a history deletion on the fragment's view model: vm.launch receives the block that
 * removes the stored entry, a success handler that publishes the removed reading, and an error
 * handler that only logs.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.ext.launch

internal class ReadingHistoryFragmentDeleteReadingHistory1(
    private val fragment: ReadingHistoryFragment,
    private val reading: Reading
) : () -> Unit {
    override fun invoke() {
        val vm: ReadingHistoryViewModel = fragment.viewModel
        vm.launch(
            block = ReadingHistoryViewModelDeleteReadingHistory1(reading),
            success = ReadingHistoryViewModelDeleteReadingHistory2(vm, reading),
            error = ReadingHistoryViewModelDeleteReadingHistory3
        )
    }
}
