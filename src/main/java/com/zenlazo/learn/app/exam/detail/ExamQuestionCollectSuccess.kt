/*
 * Publishes a successful CollectUiState2 to collectState after a default-book add, with collect
 * flags from the returned question and the id from the one sent.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

class ExamQuestionCollectSuccess(
    private val question: ExamQuestion,
    private val viewModel: ExamQuestionDetailViewModel
) : (ExamQuestion) -> Unit {
    override fun invoke(it: ExamQuestion) {
        // Marks the default book as saved, setting this apart from a removal on the shared
        // collectState.
        val ja = JSONArray().apply { put("default") }
        val collectState = CollectUiState2(
            isSuccess = true,
            collect = it.collect,
            collectDef = it.collectDef,
            id = question.objectId,
            saveBookArray = ja
        )
        viewModel.collectState.value = collectState
    }
}
