package com.zenlazo.learn.app.segment

/**
 * 将分词结果插入历史记录开头，超过20条时移除最后一条
 */
fun SegmentViewModel.addSegmentToHistory(segment: Segment?): Boolean {
    if (segment != null) {
        segmentsLiveData.value?.run {
            // At 20 entries, drop the oldest first so inserting keeps 20.
            if (size >= 20) {
                remove(last())
            }
            add(0, segment)
        }
        // runs off the main thread (launchRequest's save step), so the list is posted
        segmentsLiveData.postValue(segmentsLiveData.value)
    }
    return true
}
