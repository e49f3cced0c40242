/*
 * Posts a deleted entry to deletedHistory; setting value needs the main thread.
 */
package com.zenlazo.learn.app.exam.history

import com.zenlazo.learn.app.exam.common.ExamPaperHistory

fun ExamPaperHistoryViewModel.publishDeletedHistory(paperHistory: ExamPaperHistory) {
    deletedHistory.value = paperHistory
}
