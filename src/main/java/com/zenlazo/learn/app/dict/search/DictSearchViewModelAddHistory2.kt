/*
 * Posts the edited list back to wordListLiveData after it has been changed in place, so observers
 * are told about it. It then logs a fixed message.
 */
package com.zenlazo.learn.app.dict.search

import com.zenlazo.learn.common.ext.util.LogUtil

internal class DictSearchViewModelAddHistory2(
    private val viewModel: DictSearchViewModel
) : (Unit?) -> Unit {

    override fun invoke(it: Unit?) {
        viewModel.wordListLiveData.run {
            postValue(value)
        }
        LogUtil.log("\u589e\u52a0\u5386\u53f2\u8bb0\u5f55\u6210\u529f")
    }
}
