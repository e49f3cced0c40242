/*
 * Holds the state of the grammar detail screen and starts its network calls through launchRequest.
 * The caller first sets grammarSearch or grammarBook. loadDetail or getWordDetailByBookId then
 * fills grammarDetailResult from that object. Collect, note and report actions hand their request
 * and their success and error handlers to small helper classes. Those handlers write
 * CollectUiState2 or WordOpResult values into this view model's fields, or into appViewModel when
 * a note is saved.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.state.UiState

class GrammarDetailViewModel : BaseViewModel() {

    /**
     * Set by the caller before loadDetail. Its objectId is the grammar id that gets sent, and
     * while it is null loadDetail does nothing.
     */
    var grammarSearch: GrammarSearch? = null

    /** The grammar this screen shows; null when no search target was passed. */
    val grammarDetail: GrammarSearch?
        get() = grammarSearch

    /**
     * Set by the caller before getWordDetailByBookId. Its objectId and current position become the
     * bookId and no request fields.
     */
    var grammarBook: GrammarBook? = null

    //单词详情
    val grammarDetailResult = MutableLiveData<UiState<Grammar>>()

    //词典的单词本笔记操作结果
    val noteState = MutableLiveData<WordOpResult>()

    /**
     * Receives the outcome of grammarErrorReport.
     */
    val operationResult = MutableLiveData<UiState<Any>>()

    //单词库-单词的收藏操作结果
    val collectState = MutableLiveData<CollectUiState2>()

    //收藏单词的单词本
    val userBooksResult = MutableLiveData<UiState<ArrayList<GrammarUserBook>>>()

    //收藏到单词本-结果
    val userbookCollectState = MutableLiveData<CollectUiState2>()

    /**
     * Fetches the grammar named by grammarSearch into grammarDetailResult. A type of 0 calls
     * findGrammarById, and any other value, such as 1 or -1, calls fetchGrammarById. Both calls
     * send the current user id.
     */
    fun loadDetail(type: Int) {
        // Returns before any request starts when no grammar was set, so the !! reads below do not
        // throw in that case.
        if (grammarSearch == null) return
        if (type == 0) {
            launchRequest(
                {
                    apiService.findGrammarById(
                        userId = AccountHelper.getUserId(),
                        grammarId = grammarSearch!!.objectId,
                    )
                },
                grammarDetailResult,
                {
                    true
                },
            )
        } else {
            launchRequest(
                {
                    apiService.fetchGrammarById(
                        userId = AccountHelper.getUserId(),
                        grammarId = grammarSearch!!.objectId,
                    )
                },
                grammarDetailResult,
                {
                    true
                },
            )
        }
    }

    /**
     * Loads one grammar from a position in grammarBook into the same grammarDetailResult that
     * loadDetail fills. With book.current 3, the params are userId, bookId and no = "3", and the
     * user id is also passed on its own. Nothing is sent when grammarBook is null.
     */
    fun getWordDetailByBookId() {
        val book = grammarBook ?: return
        val params = HashMap<String, String>()
        params["userId"] = AccountHelper.getUserId()
        params["bookId"] = book.objectId
        params["no"] = book.current.toString()
        launchRequest(
            {
                apiService.getGrammarBookCollectState(userId = AccountHelper.getUserId(), params)
            },
            grammarDetailResult,
            {
                true
            },
        )
    }

    /**
     * Asks which of the user's grammar books hold grammarId and posts the outcome to
     * userBooksResult.
     */
    fun grammarCollectIsToUserbook(grammarId: String) {
        val map = hashMapOf(
            "grammarId" to grammarId,
        )
        launchRequest(
            {
                apiService.listGrammarUserBookCollectStates(AccountHelper.getUserId(), map)
            },
            userBooksResult)
    }

    /** Collects the grammar into the default book; the outcome goes to collectState. */
    fun grammarCollect(grammar: Grammar) {
        val map = hashMapOf("grammarId" to grammar.objectId)
        // The success handler builds its state from the Grammar the server returns. The error
        // handler uses the grammar passed in here.
        launchRequest(
            { GrammarDetailViewModelGrammarCollect1(map)() },
            { GrammarDetailViewModelGrammarCollect2(this)(it) },
            { GrammarDetailViewModelGrammarCollect3(this, grammar)(it) }
        )
    }

    /** Removes the grammar from the default book; the outcome goes to collectState. */
    fun deleteGrammarCollect(grammar: Grammar) {
        val map = hashMapOf("grammarId" to grammar.objectId)
        // This mirrors grammarCollect. Success marks the default book as deleted rather than
        // saved.
        launchRequest(
            { GrammarDetailViewModelDeleteGrammarCollect1(map)() },
            { GrammarDetailViewModelDeleteGrammarCollect2(this)(it) },
            { GrammarDetailViewModelDeleteGrammarCollect3(this, grammar)(it) }
        )
    }

    /** Deletes the user's note on this grammar; the outcome goes to noteState. */
    fun deleteGrammarNote(grammar: Grammar) {
        val map = hashMapOf("grammarId" to grammar.objectId)
        // Both handlers get only the id. Success clears the note on this screen and app-wide,
        // while failure reports only to noteState.
        launchRequest(
            { GrammarDetailViewModelDeleteGrammarNote1(map)() },
            { GrammarDetailViewModelDeleteGrammarNote2(this, grammar.objectId)(it) },
            { GrammarDetailViewModelDeleteGrammarNote3(this, grammar.objectId)(it) }
        )
    }

    /** Saves the user's note on a grammar; the outcome goes to appViewModel.wordOpResult. */
    fun updateGrammarNote(grammarId: String, note: String) {
        val map = hashMapOf("grammarId" to grammarId, "note" to note)
        // Both handlers capture the note text, so the app-wide result carries it whether the save
        // succeeds or fails.
        launchRequest(
            { GrammarDetailViewModelUpdateGrammarNote1(map)() },
            { GrammarDetailViewModelUpdateGrammarNote2(grammarId, note)(it) },
            { GrammarDetailViewModelUpdateGrammarNote3(grammarId, note)(it) }
        )
    }

    /** Sends an error report with the caller's fields; the outcome goes to operationResult. */
    fun grammarErrorReport(map: HashMap<String, String>) {
        // The caller's map is sent as the request params, and the user id travels separately.
        launchRequest({ GrammarDetailViewModelGrammarErrorReport1(map)() }, operationResult)
    }
}
