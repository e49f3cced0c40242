/*
 * Posts the loaded list to the view model's live data; postValue may be called from any thread.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.solify.SolifyArrayList

class GetHistorySuccess(private val viewModel: SegmentViewModel) :
    Function1<SolifyArrayList<Segment>, Unit> {
    override fun invoke(it: SolifyArrayList<Segment>) {
        viewModel.segmentsLiveData.postValue(it)
    }
}
