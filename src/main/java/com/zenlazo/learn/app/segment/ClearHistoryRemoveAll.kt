/*
 * Removes the given segments from the live list in place, returning null if no list is set.
 */
package com.zenlazo.learn.app.segment

/**
 * 从历史记录中移除内容
 */
class ClearHistoryRemoveAll(private val viewModel: SegmentViewModel, private val elements: List<Segment>) :
    Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return viewModel.segmentsLiveData.value?.removeAll(elements)
    }
}
