/*
 * Supplies the history as a SolifyArrayList under a fixed key, passing 50, the same count
 * AddHistoryAction trims at.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

object HistoryListFactory : Function0<SolifyArrayList<ExamQuestionSearch>> {
    override fun invoke(): SolifyArrayList<ExamQuestionSearch> {
        return SolifyArrayList("key_exam_search_history", 50)
    }
}
