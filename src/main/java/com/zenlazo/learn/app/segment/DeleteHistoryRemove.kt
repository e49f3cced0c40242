/*
 * Removes the first matching segment from the live list in place; null if no list is set.
 */
package com.zenlazo.learn.app.segment

/**
 * 从历史记录中移除内容
 */
class DeleteHistoryRemove(private val viewModel: SegmentViewModel, private val element: Segment) :
    Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return viewModel.segmentsLiveData.value?.remove(element)
    }
}
