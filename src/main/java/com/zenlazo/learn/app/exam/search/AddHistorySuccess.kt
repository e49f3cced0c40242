package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

class AddHistorySuccess(
    private val model: ExamQuestionSearchViewModel
) : Function1<Unit?, Unit> {
    override fun invoke(it: Unit?) {
        // Feeds the list from getValue() back into postValue() after it was changed in place.
        model.historyLiveData.postValue(model.historyLiveData.value)
        LogUtil.debug("增加历史记录成功")
    }
}
