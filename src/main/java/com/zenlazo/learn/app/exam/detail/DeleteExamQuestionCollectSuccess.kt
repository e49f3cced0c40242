/*
 * Publishes a successful CollectUiState2 to collectState after a default-book removal, taking the
 * collect flags from the server's returned question but the id from the question that was sent.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

class DeleteExamQuestionCollectSuccess(
    private val question: ExamQuestion,
    private val viewModel: ExamQuestionDetailViewModel
) : (ExamQuestion) -> Unit {
    override fun invoke(it: ExamQuestion) {
        // Marks the default book as the one removed from.
        val ja = JSONArray().apply { put("default") }
        val collectState = CollectUiState2(
            isSuccess = true,
            collect = it.collect,
            collectDef = it.collectDef,
            id = question.objectId,
            deleteBookArray = ja
        )
        viewModel.collectState.value = collectState
    }
}
