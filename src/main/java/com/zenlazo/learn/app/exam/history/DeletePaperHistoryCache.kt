/*
 * Removes a history entry, matched by objectId, from the user-wide list and from its paper's list,
 * using the same keys as ExamPaperHistoryViewModel. It returns true whether or not a match was
 * found.
 */
package com.zenlazo.learn.app.exam.history

import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.common.solify.SolifyArrayList

fun deletePaperHistoryCache(paperHistory: ExamPaperHistory): Boolean {
    val historyCache = SolifyArrayList<ExamPaperHistory>(
        "key_exam_paper_history" + AccountHelper.getUserId(), 15
    )
    // Breaks at the first match, so only one copy is removed and iteration stops once the list has
    // changed.
    for (item in historyCache) {
        if (item.objectId == paperHistory.objectId) {
            historyCache.remove(item)
            break
        }
    }

    val paperHistoryCache = SolifyArrayList<ExamPaperHistory>(
        "key_exam_paper_history" + paperHistory.paperId + AccountHelper.getUserId(), 15
    )
    for (item in paperHistoryCache) {
        if (item.objectId == paperHistory.objectId) {
            paperHistoryCache.remove(item)
            break
        }
    }
    return true
}
