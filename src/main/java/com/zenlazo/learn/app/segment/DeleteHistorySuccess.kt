/*
 * Re-sets the list to itself so observers see in-place changes, then logs; setting value needs the
 * main thread.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistorySuccess(private val viewModel: SegmentViewModel) :
    Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        viewModel.segmentsLiveData.value = viewModel.segmentsLiveData.value
        LogUtil.log("删除分词历史记录成功")
    }
}
