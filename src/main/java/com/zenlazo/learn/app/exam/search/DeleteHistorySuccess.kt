package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistorySuccess(
    private val model: ExamQuestionSearchViewModel
) : Function1<Boolean?, Unit> {
    /**
     * The Boolean result is ignored; the list goes through postValue() regardless.
     */
    override fun invoke(it: Boolean?) {
        model.historyLiveData.postValue(model.historyLiveData.value)
        LogUtil.debug("删除历史记录成功")
    }
}
