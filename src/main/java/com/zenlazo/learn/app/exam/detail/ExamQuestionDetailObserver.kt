/*
 * Registers LiveData observers, bound to the owner's lifecycle, that send note and collect results
 * to the caller's callbacks. Collect results take two hops. First, mViewModel.collectState is
 * reposted to appViewModel.collectEvent. Then only the collectEvent observer calls collectAction
 * or shows toasts, so other observers of that shared event get the same result.
 */
package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.util.LogUtil

object ExamQuestionDetailObserver {

    /**
     * 创建收藏或备注通知监听
     */
    @JvmStatic
    fun createObserver(owner: LifecycleOwner,
                       mViewModel: ExamQuestionDetailViewModel,
                       collectAction: (CollectUiState2) -> Unit,
                       noteAction: (WordOpResult) -> Unit,
                       collectBookAction: (ExamQuestion) -> Unit = {}) {
        appViewModel.wordOpResult.observe(owner) {
            if (it.isSuccess) {
                noteAction(it)
            }
        }

        // Note failures show a toast here, but failures from appViewModel.wordOpResult are dropped
        // with no message.
        mViewModel.noteState.observe(owner) {
            if (it.isSuccess) {
                noteAction(it)
            } else {
                showToast(it.errorMsg)
            }
        }

        mViewModel.collectState.observe(owner) {
            // postValue delivers later, so for one result the collectBookAction call below runs
            // before collectAction.
            appViewModel.collectEvent.postValue(it)
            // Only successful adds with collect above zero build a bare ExamQuestion holding just
            // id, collect and collectDef.
            if (it.isSuccess && it.collect > 0) {
                collectBookAction(ExamQuestion().apply {
                    objectId = it.id
                    collect = it.collect
                    collectDef = it.collectDef
                })
            }
        }

        appViewModel.collectEvent.observe(owner) {
            LogUtil.log("详情页收到收藏通知")
            if (it.isSuccess) {
                if (it.collect > 0) {
                    collectAction(it)
                } else {
                    showToast("取消收藏成功")
                    collectAction(it)
                }
            } else {
                showToast(it.errorMsg)
            }

        }
    }

}
