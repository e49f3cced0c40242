/*
 * After removal, reassigns historyList its own value so observers see the in-place change, then
 * logs success.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.common.ext.util.LogUtil

class ClearHistorySuccessAction(
    private val viewModel: TranslateViewModel
) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        viewModel.historyList.value = viewModel.historyList.value
        LogUtil.log("清空翻译历史记录成功")
    }
}
