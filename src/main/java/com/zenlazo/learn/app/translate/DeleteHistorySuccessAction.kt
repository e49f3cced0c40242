/*
 * After a delete, re-sets historyList to the same list so observers redraw, then logs success.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistorySuccessAction(
    private val viewModel: TranslateViewModel
) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        viewModel.historyList.value = viewModel.historyList.value
        LogUtil.log("删除翻译历史记录成功")
    }
}
