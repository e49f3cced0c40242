/*
 * Cache-load callback that posts the first cached question to questionLiveData as UiState.Success.
 */
package com.zenlazo.learn.app.exam

import app.state.UiState
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.solify.SolifyArrayList

/**
 * 试题本地缓存加载成功
 */
class ExamQuestionDailyCacheSuccess(private val viewModel: ExamViewModel) :
    (SolifyArrayList<ExamQuestionSearch>) -> Unit {
    override fun invoke(it: SolifyArrayList<ExamQuestionSearch>) {
        // An empty list posts nothing, so questionLiveData is left unchanged.
        if (it.isNotEmpty()) {
            viewModel.questionLiveData.postValue(UiState.Success(data = it[0]))
        }
    }
}
