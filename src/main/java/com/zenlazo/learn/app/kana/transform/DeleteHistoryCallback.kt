/*
 * Reposts the unchanged list reference after the in-place removal so observers redraw; the result
 * is ignored.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistoryCallback(private val viewModel: KanaTransformViewModel): (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        //触发响应式更新
        viewModel.transformsResult.postValue(viewModel.transformsResult.value)
        LogUtil.log("删除历史记录成功")
    }
}
