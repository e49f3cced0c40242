/*
 * Removes one reading from the stored history list, opened with the key "key_reading_history" plus
 * the user id and a second argument of 50, matching entries by objectId.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.solify.SolifyArrayList

internal class ReadingHistoryViewModelDeleteReadingHistory1(
    private val readingHistory: Reading
) : () -> Unit {
    override fun invoke() {
        val entities: SolifyArrayList<Reading> =
            SolifyArrayList("key_reading_history" + AccountHelper.getUserId(), 50)
        for (entity in entities) {
            if (entity.objectId == readingHistory.objectId) {
                // Breaking right after remove means the loop never advances its iterator over the
                // changed list, and only the first match is removed.
                entities.remove(entity)
                break
            }
        }
    }
}
