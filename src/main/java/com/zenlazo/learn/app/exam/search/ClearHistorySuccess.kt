package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

class ClearHistorySuccess(
    private val model: ExamQuestionSearchViewModel
) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        // Passes the list through postValue() even when nothing was removed.
        model.historyLiveData.postValue(model.historyLiveData.value)
        LogUtil.debug("清空历史记录成功")
    }
}
