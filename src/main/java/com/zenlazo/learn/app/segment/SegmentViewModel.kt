package com.zenlazo.learn.app.segment

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.state.UiState

class SegmentViewModel : BaseViewModel() {

    /**
     * Carries one Segment wrapped in UiState, separate from the plain list below.
     */
    val segmentResult = MutableLiveData<UiState<Segment>>()
    val segmentsLiveData = MutableLiveData<ArrayList<Segment>>()

    var segment: Segment? = null
}
