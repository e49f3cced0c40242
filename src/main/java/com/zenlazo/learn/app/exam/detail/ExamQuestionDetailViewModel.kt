package com.zenlazo.learn.app.exam.detail

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * Holds the state of one exam question's detail screen. questionSearch must be set before
 * getExamQuestionDetail can load anything.
 */
class ExamQuestionDetailViewModel : BaseViewModel() {
    var questionSearch: ExamQuestionSearch? = null

    val questionDetail = MutableLiveData<UiState<ExamQuestion>>()

    val noteState = MutableLiveData<WordOpResult>()
    val noteResult = MutableLiveData<UiState<Any>>()
    val collectState = MutableLiveData<CollectUiState2>()

    val userBookList = MutableLiveData<UiState<ArrayList<ExamQuestionUserBook>>>()
    val userBookCollectState = MutableLiveData<CollectUiState2>()
    /**
     * Asks which user books already hold this question. The result is posted to userBookList.
     */
    fun examQuestionCollectIsToUserbook(questionId: String){
        val map = hashMapOf<String,String>(
            Pair("questionId",questionId)
        )
        launchRequest(
            { apiService.checkExamQuestionCollectBook(AccountHelper.getToken(),map) },
            userBookList
        )
    }

    fun getExamQuestionDetail(source: Int) {
        // With no search target there is no id to load, so the call does nothing.
        questionSearch ?: return
        // A source of 0 loads through findExamQuestionById and any other value through
        // fetchExamQuestionById. Both post to questionDetail.
        if (source == 0) {
            launchRequest(
                { apiService.findExamQuestionById(AccountHelper.getToken(),questionSearch!!.objectId) },
                questionDetail,
                { true }
            )
        }else{
            launchRequest(
                { apiService.fetchExamQuestionById(AccountHelper.getToken(),questionSearch!!.objectId) },
                questionDetail,
                { true }
            )
        }

    }
}
