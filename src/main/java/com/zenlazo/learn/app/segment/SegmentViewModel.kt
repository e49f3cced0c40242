package com.zenlazo.learn.app.segment

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import app.state.UiState

class SegmentViewModel : BaseViewModel() {

    /**
     * Carries one Segment wrapped in UiState, separate from the plain list below.
     */
    val segmentResult = MutableLiveData<UiState<Segment>>()
    val segmentsLiveData = MutableLiveData<ArrayList<Segment>>()

    var segment: Segment? = null

    /** Loads the stored history (at most 20) into segmentsLiveData. */
    fun getHistory() {
        launch(GetHistoryCreate, GetHistorySuccess(this), GetHistoryError)
    }

    /** Removes one entry from the history. */
    fun deleteHistory(element: Segment) {
        launch(DeleteHistoryRemove(this, element), DeleteHistorySuccess(this), DeleteHistoryError)
    }

    /** Removes the given entries from the history. */
    fun clearHistory(elements: List<Segment>) {
        launch(ClearHistoryRemoveAll(this, elements), ClearHistorySuccess(this), ClearHistoryError)
    }

    /** Segments the sentence in params ("text"); a result is also put at the head of the history. */
    fun segment(params: HashMap<String, String>) {
        launchRequest({ requestSegment(params) }, segmentResult, { addSegmentToHistory(it) })
    }
}
