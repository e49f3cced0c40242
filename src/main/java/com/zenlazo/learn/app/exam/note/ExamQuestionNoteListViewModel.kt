package com.zenlazo.learn.app.exam.note

import androidx.lifecycle.MutableLiveData
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest

/**
 * 试题笔记: pages of the questions the user wrote notes on, the edit mode and deleting a note.
 */
class ExamQuestionNoteListViewModel : BaseViewModel() {

    private var page = 0
    private val pageSize = 15

    val listDataState = MutableLiveData<ListDataUiState<ExamQuestionSearch>>()

    val editMode = MutableLiveData<Boolean>()

    /**
     * A refresh restarts at page 0; the page advances only on success. Rows take the current edit
     * mode.
     */
    fun getListData(isRefresh: Boolean) {
        if (isRefresh) page = 0
        val params = hashMapOf("page" to page.toString(), "size" to pageSize.toString())
        launchRequest({
            apiService.listExamQuestionNotes(AccountHelper.getUserId(), params)
        }, {
            page++
            it.forEach { item -> item.editable = editMode.value ?: false }
            listDataState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it
            )
        }, {
            listDataState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        })
    }

    /**
     * The result goes out app-wide, as the question detail's delete does, so this list and any
     * open detail page both update.
     */
    fun deleteNote(questionId: String) {
        val params = hashMapOf("questionId" to questionId)
        launchRequest({
            apiService.deleteExamQuestionNote(AccountHelper.getUserId(), params)
        }, {
            appViewModel.noteDeleteResult.value = WordOpResult(questionId, "")
        }, {
            appViewModel.noteDeleteResult.value = WordOpResult(false, questionId, "", it.errorMsg)
        }, loadingMessage = "正在删除，请稍后…")
    }
}
