/*
 * Holds the exam screen's daily question state. examQuestionDailyCache shows the locally cached
 * question through the cache loader and its success and error callbacks. loadDailyQuestion fetches
 * a question for the preferred level through launchRequest, with questionLiveData as its state and
 * a save step that rewrites the same cache. Both paths publish into questionLiveData.
 */
package com.zenlazo.learn.app.exam

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.solify.SolifyArrayList

class ExamViewModel : BaseViewModel() {

    // 试卷题目数据
    val questionLiveData = MutableLiveData<UiState<ExamQuestionSearch>>()

    // 当前题目
    var currentQuestion: ExamQuestionSearch? = null

    // 获取题目数据
    fun loadDailyQuestion() {
        // Used when the preference is missing or stored as null, so the request always gets a
        // level.
        val defaultDailyLevel = "TOPIK II"
        val quizLevel = sp("shared_file_config_all_2")
            .getString("key_exam_daily_level", defaultDailyLevel)
            ?: defaultDailyLevel

        launchRequest(
            block = {
                apiService.getDailyExamQuestion(quizLevel)
            },
            state = questionLiveData,
            save = { question ->
                question?.let {
                    SolifyArrayList<ExamQuestionSearch>(
                        key = "key_exam_today_exam_question" + AccountHelper.getUserId(),
                        maxSize = 1
                    ).apply {
                        // Empties the list before adding, so the cache holds only the newest
                        // question; a null response skips the write entirely.
                        removeAll(this)
                        // 将获取的题目添加到列表
                        add(it)
                    }
                }
                true
            }
        )
    }

    /** Shows the daily question cached by the last load (or the built-in sample), before the network answers. */
    fun examQuestionDailyCache() {
        launch(ExamQuestionDailyCacheLoader, ExamQuestionDailyCacheSuccess(this), ExamQuestionDailyCacheError)
    }
}
