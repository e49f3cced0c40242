package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch

class ClearHistoryAction(
    private val model: ExamQuestionSearchViewModel,
    private val elements: List<ExamQuestionSearch>
) : Function0<Boolean?> {
    /**
     * Removes only the given entries; returns null, not false, when getValue() gives null.
     */
    override fun invoke(): Boolean? = model.historyLiveData.value?.removeAll(elements)
}
