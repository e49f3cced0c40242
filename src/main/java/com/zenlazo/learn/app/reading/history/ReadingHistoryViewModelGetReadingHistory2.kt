/*
 * Publishes a loaded history. A nonzero limit copies only the first limit entries into a new
 * ArrayList (limit 3 on 10 entries gives 3); a limit of 0 publishes the whole list.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class ReadingHistoryViewModelGetReadingHistory2(
    private val viewModel: ReadingHistoryViewModel,
    private val limit: Int
) : (SolifyArrayList<Reading>) -> Unit {
    override fun invoke(listenings: SolifyArrayList<Reading>) {
        viewModel.history.value = if (limit != 0) ArrayList(listenings.take(limit)) else listenings
    }
}
