/*
 * Applies a collect result to the detail view and re-enables the collect icon that
 * ExamQuestionCollectClick disabled during the request.
 */
package com.zenlazo.learn.app.exam.detail

import com.zenlazo.learn.app.common.network.state.CollectUiState2

internal class ExamQuestionDetailObserverCreateObserver2(detailView: ExamQuestionDetailView) : Function1<CollectUiState2, Unit> {

    private val detailView = detailView

    override fun invoke(it: CollectUiState2) {
        detailView.updateCollect(it.collect, it.id, it.collectDef)
        detailView.binding.imageCollect.isClickable = true
    }
}
