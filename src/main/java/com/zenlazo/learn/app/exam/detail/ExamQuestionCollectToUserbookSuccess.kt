/*
 * Publishes a successful CollectUiState2 to userBookCollectState after a user-book save, with
 * collect flags from the returned question, the id from the one sent, and the same saved and
 * removed book id arrays that went into the request.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import org.json.JSONArray

class ExamQuestionCollectToUserbookSuccess(
    private val question: ExamQuestion,
    private val saveJsonArray: JSONArray,
    private val deleteJsonArray: JSONArray,
    private val viewModel: ExamQuestionDetailViewModel
) : (ExamQuestion) -> Unit {
    override fun invoke(it: ExamQuestion) {
        val collectState = CollectUiState2(
            isSuccess = true,
            collect = it.collect,
            collectDef = it.collectDef,
            id = question.objectId,
            saveBookArray = saveJsonArray,
            deleteBookArray = deleteJsonArray
        )
        viewModel.userBookCollectState.value = collectState
    }
}
