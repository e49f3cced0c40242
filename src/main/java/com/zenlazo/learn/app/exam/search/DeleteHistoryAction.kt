package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

class DeleteHistoryAction(
    private val model: ExamQuestionSearchViewModel,
    private val element: ExamQuestionSearch
) : Function0<Boolean?> {
    /**
     * Removal matches by equals, not by objectId as adding does; null when getValue() gives null.
     */
    override fun invoke(): Boolean? = model.historyLiveData.value?.remove(element)
}
