/*
 * Passes the id and note text of a note operation result to the detail view's updateNote.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.dict.common.WordOpResult

internal class ExamQuestionDetailObserverCreateObserver3(detailView: ExamQuestionDetailView) : Function1<WordOpResult, Unit> {

    private val detailView = detailView

    override fun invoke(it: WordOpResult) {
        detailView.updateNote(it.id, it.note)
    }
}
