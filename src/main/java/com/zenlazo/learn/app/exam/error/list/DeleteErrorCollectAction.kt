/*
 * Packages the removal of one question from the fragment's current error book as a no-argument
 * callable that sends a delete request through the fragment's view model when invoked.
 */
package com.zenlazo.learn.app.exam.error.list

import com.zenlazo.learn.common.ext.launchRequest
import org.json.JSONArray

class DeleteErrorCollectAction(private val fragment: ExamQuestionErrorBookListFragment, private val questionId: String) :
    () -> Unit {
    override fun invoke() {
        val bookId = fragment.viewModel.book?.objectId ?: ""
        fragment.viewModel.launchRequest({
            deleteErrorCollectRequest(
                hashMapOf(
                    "bookId" to bookId, "d" to JSONArray().apply {
                        put(questionId)
                    }.toString()
                )
            )
        }, deleteErrorCollectSuccess(questionId, bookId), deleteErrorCollectFailure)
    }

}
