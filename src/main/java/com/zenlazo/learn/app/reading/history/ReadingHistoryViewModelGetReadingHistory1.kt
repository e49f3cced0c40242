/*
 * Opens the stored reading history with the same key and the same argument of 50 as the delete
 * block, so both work on one list.
 */
package com.zenlazo.learn.app.reading.history

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.solify.SolifyArrayList

internal object ReadingHistoryViewModelGetReadingHistory1 : () -> SolifyArrayList<Reading> {
    override fun invoke(): SolifyArrayList<Reading> {
        return SolifyArrayList("key_reading_history" + AccountHelper.getUserId(), 50)
    }
}
