package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

class GetHistorySuccess(
    private val model: ExamQuestionSearchViewModel
) : Function1<SolifyArrayList<ExamQuestionSearch>, Unit> {
    override fun invoke(it: SolifyArrayList<ExamQuestionSearch>) {
        // Uses setValue() here, while the add, clear and delete callbacks use postValue().
        model.historyLiveData.setValue(it)
    }
}
