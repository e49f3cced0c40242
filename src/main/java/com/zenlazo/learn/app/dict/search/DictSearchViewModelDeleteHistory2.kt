/*
 * Posts the edited history list back to wordListLiveData so observers redraw it, then logs a fixed
 * message. The Boolean result is ignored.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class DictSearchViewModelDeleteHistory2(
    private val viewModel: DictSearchViewModel
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        viewModel.wordListLiveData.run {
            postValue(value)
        }
        LogUtil.log("\u5220\u9664\u5386\u53f2\u8bb0\u5f55\u6210\u529f")
    }
}
