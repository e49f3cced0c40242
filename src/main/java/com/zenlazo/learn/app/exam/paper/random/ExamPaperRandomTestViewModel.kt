/*
 * Keeps the random-test screen's type and level selections, the LiveData for the question result,
 * a check of the current setup, and a deferred question request.
 */
package com.zenlazo.learn.app.exam.paper.random

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.state.UiState
import java.util.ArrayList
import java.util.HashMap

class ExamPaperRandomTestViewModel : BaseViewModel() {

    /**
     * 已选的试题类型
     */
    val selectedTypes = SolifyArrayList<ExamRandomTest>("key_exam_random_test_type", 10)

    /**
     * 已选的试题难度
     */
    val selectedLevels = SolifyArrayList<ExamRandomTest>("key_exam_random_test_level", 30)

    val questionListLiveData = MutableLiveData<UiState<ArrayList<ExamQuestion>>>()

    /** 当前配置是否无效 */
    fun isConfigInvalid(): Boolean {
        val numChoose = selectedTypes.any { it.selected }
        val rankChoose = selectedLevels.any { it.selected }
        val testCount =
            sp().getInt("key_exam_random_test_num", 10)
        // The setup is invalid unless at least one type and one level are selected and the stored
        // count is in 1..50. For example, 0 or 51 fails and 50 passes.
        return !numChoose || !rankChoose || testCount <= 0 || testCount > 50
    }

    /**
     * Returns a suspend block instead of calling the API, so the request with the current user id
     * and the given map runs only when that block is invoked.
     */
    fun getRandomExamQuestionList(map: HashMap<String, String>) = suspend {
        apiService.findRandomExamQuestions(AccountHelper.getUserId(), map)
    }

}
