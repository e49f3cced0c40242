/*
 * Backs an exam question detail screen: each method starts a request through launchRequest, and
 * its result lands in one of the MutableLiveData fields the screen observes. Default-book add and
 * remove publish to collectState, the per-book save to userBookCollectState and note deletion to
 * noteState, through separate success and failure callback classes that write back into this view
 * model.
 */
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
import org.json.JSONArray

class ExamQuestionDetailViewModel : BaseViewModel() {
    /**
     * Must be set before getExamQuestionDetail is called; its objectId picks the question to load.
     */
    var questionSearch: ExamQuestionSearch? = null

    val questionDetail = MutableLiveData<UiState<ExamQuestion>>()

    val noteState = MutableLiveData<WordOpResult>()
    val noteResult = MutableLiveData<UiState<Any>>()
    /**
     * Shared by adding to and removing from the default book, so observers tell the two apart by
     * saveBookArray or deleteBookArray.
     */
    val collectState = MutableLiveData<CollectUiState2>()

    val userBookList = MutableLiveData<UiState<ArrayList<ExamQuestionUserBook>>>()
    val userBookCollectState = MutableLiveData<CollectUiState2>()
    fun examQuestionCollectIsToUserbook(questionId: String){
        val map = hashMapOf<String,String>(
            Pair("questionId",questionId)
        )
        launchRequest(
            { apiService.checkExamQuestionCollectBook(AccountHelper.getUserId(),map) },
            userBookList
        )
    }

    fun getExamQuestionDetail(source: Int) {
        // Without a questionSearch nothing is requested and questionDetail keeps its old value.
        questionSearch ?: return
        // Source 0 uses findExamQuestionById, any other value fetchExamQuestionById; both lambdas
        // read questionSearch again, so it must still be non-null when the request runs.
        if (source == 0) {
            launchRequest(
                { apiService.findExamQuestionById(AccountHelper.getUserId(),questionSearch!!.objectId) },
                questionDetail,
                { true }
            )
        }else{
            launchRequest(
                { apiService.fetchExamQuestionById(AccountHelper.getUserId(),questionSearch!!.objectId) },
                questionDetail,
                { true }
            )
        }

    }

    /** Adds the question to the default collection book; the outcome goes to collectState. */
    fun examQuestionCollect(question: ExamQuestion) {
        val map = hashMapOf("questionId" to question.objectId)
        launchRequest(
            { ExamQuestionCollectRequest(map).execute() },
            ExamQuestionCollectSuccess(question, this),
            ExamQuestionCollectFailure(this, question)
        )
    }

    /** Removes the question from the default collection book; the outcome goes to collectState. */
    fun deleteExamQuestionCollect(question: ExamQuestion) {
        val map = hashMapOf("questionId" to question.objectId)
        launchRequest(
            { DeleteExamQuestionCollectRequest(map).execute() },
            DeleteExamQuestionCollectSuccess(question, this),
            DeleteExamQuestionCollectFailure(this, question)
        )
    }

    /** Deletes the user's note on the question; the outcome goes to noteState. */
    fun deleteExamQuestionNote(questionId: String) {
        val map = hashMapOf("questionId" to questionId)
        launchRequest(
            { DeleteExamQuestionNoteRequest(map).execute() },
            DeleteExamQuestionNoteSuccess(this, questionId),
            DeleteExamQuestionNoteFailure(this, questionId)
        )
    }

    /**
     * Saves the question to the books whose check changed: "s" lists the ids of books newly
     * checked, "d" those unchecked, both as JSON arrays. The outcome goes to userBookCollectState.
     */
    fun examQuestionCollectToUserbook(books: List<ExamQuestionUserBook>, originCollects: BooleanArray, question: ExamQuestion) {
        val saveJsonArray = JSONArray()
        val deleteJsonArray = JSONArray()
        books.forEachIndexed { index, book ->
            if (index < originCollects.size && book.collect != originCollects[index]) {
                if (book.collect) saveJsonArray.put(book.objectId) else deleteJsonArray.put(book.objectId)
            }
        }
        // An empty array is sent as the string [], so both keys are always present.
        val map = hashMapOf(
            "questionId" to question.objectId,
            "s" to saveJsonArray.toString(),
            "d" to deleteJsonArray.toString()
        )
        launchRequest(
            { ExamQuestionCollectToUserbookRequest(map).execute() },
            ExamQuestionCollectToUserbookSuccess(question, saveJsonArray, deleteJsonArray, this),
            ExamQuestionCollectToUserbookFailure(this, question)
        )
    }
}
