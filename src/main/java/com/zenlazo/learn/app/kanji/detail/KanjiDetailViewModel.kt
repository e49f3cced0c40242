/*
 * Backs a kanji detail view: it loads the kanji, adds it to or removes it from the default and
 * user books, saves and deletes notes, sends error reports and tracks the animation download. Each
 * action starts through launchRequest, and its outcome lands in one of the MutableLiveData fields,
 * either directly or through the success and error extension functions in this package.
 * kanjiSearch or kanjiBook must be set before the matching load call, which otherwise returns
 * without a request.
 */
package com.zenlazo.learn.app.kanji.detail

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import app.ui.state.DownloadState
import kotlinx.coroutines.Job
import app.state.UiState
import java.util.ArrayList
import org.json.JSONArray
import java.util.HashMap

class KanjiDetailViewModel() : BaseViewModel() {

    /**
     * Supplies the kanji text for getKanjiDetail; while it is null that call does nothing.
     */
    var kanjiSearch: KanjiSearch? = null

    /**
     * Supplies the book id and current index for getKanjiDetailByBookId; while it is null that
     * call does nothing.
     */
    var kanjiBook: KanjiBook? = null

    /**
     * Holds the job of the latest default-book add or remove; each new call overwrites it.
     */
    var collectJob: Job? = null

    /**
     * Receives the loaded kanji from both getKanjiDetail and getKanjiDetailByBookId.
     */
    val kanjiDetailState: MutableLiveData<UiState<Kanji>> = MutableLiveData()

    val noteState: MutableLiveData<WordOpResult> = MutableLiveData()

    val actionResult: MutableLiveData<UiState<Any>> = MutableLiveData()

    /**
     * Default-book add and remove outcomes, set by kanjiCollectSuccess, kanjiCollectError and
     * their delete counterparts.
     */
    val collectState: MutableLiveData<CollectUiState2> = MutableLiveData()

    /**
     * Download state, written with postValue so that updates from the progress callback, the catch
     * block and the collector may come from any thread.
     */
    val animState: MutableLiveData<DownloadState> = MutableLiveData()

    /**
     * Per-book collect states for one kanji, loaded by kanjiCollectIsToUserbook.
     */
    val userBooksState: MutableLiveData<UiState<ArrayList<KanjiUserBook>>> = MutableLiveData()

    val userbookCollectState: MutableLiveData<CollectUiState2> = MutableLiveData()

    /**
     * An isVip of 0 uses the free endpoint, and any other value uses the VIP one; both look up
     * kanjiSearch's kanji.
     */
    fun getKanjiDetail(isVip: Int) {
        if (kanjiSearch == null) return
        if (isVip == 0){
            launchRequest({ apiService.findFreeKanjiByKanji(AccountHelper.getToken(),kanjiSearch!!.kanji) }, kanjiDetailState, save = { true })
        }else{
            launchRequest({ apiService.findVipKanjiByKanji(AccountHelper.getToken(),kanjiSearch!!.kanji) }, kanjiDetailState, save = { true })
        }
    }

    /**
     * Sends the book id and current + 1 as "no", so a current of 4 sends "5".
     */
    fun getKanjiDetailByBookId() {
        if (kanjiBook == null) return
        val params = HashMap<String,String>()
        params["kanjiBookId"] = kanjiBook!!.objectId
        params["no"] = (kanjiBook!!.current + 1).toString()
        launchRequest({ apiService.findKanjiCollectState(AccountHelper.getToken(),params) }, kanjiDetailState, save = { true })
    }

    /**
     * Loads the kanji's collect state for each user book into userBooksState; the map holds only
     * the kanjiId.
     */
    fun kanjiCollectIsToUserbook(kanjiId:String){
        val map = hashMapOf(
            "kanjiId" to kanjiId
        )
        launchRequest({ apiService.listKanjiCollectStates(AccountHelper.getToken(),map) }, userBooksState)
    }

    /** 默认收藏: adds the kanji to the default book; the result goes to collectState. */
    fun kanjiCollect(kanji: Kanji) {
        val map = hashMapOf("kanjiId" to kanji.objectId)
        // The error path gets the kanji that was passed in, because a failure returns no kanji.
        collectJob = launchRequest({ kanjiCollectRequest(map) }, { kanjiCollectSuccess(it) }, { kanjiCollectError(kanji, it) })
    }

    /** 取消默认收藏: removes the kanji from the default book; the result goes to collectState. */
    fun deleteKanjiCollect(kanji: Kanji) {
        val map = hashMapOf("kanjiId" to kanji.objectId)
        collectJob = launchRequest({ deleteKanjiCollectRequest(map) }, { deleteKanjiCollectSuccess(it) }, { deleteKanjiCollectError(kanji, it) })
    }

    /**
     * Saves the kanji to the books whose check changed: "s" lists the ids of books newly checked,
     * "d" those unchecked, both as JSON arrays.
     */
    fun kanjiCollectToUserbook(kanji: Kanji, books: List<KanjiUserBook>, originCollects: BooleanArray) {
        val saveJsonArray = JSONArray()
        val deleteJsonArray = JSONArray()
        // Compares each book's check with its original by index and skips books past the end of
        // originCollects. With ids a, b, c, origin [true, false, false] and now [true, true,
        // false], only b goes into saveJsonArray.
        books.forEachIndexed { index, book ->
            if (index < originCollects.size && book.collect != originCollects[index]) {
                if (book.collect) saveJsonArray.put(book.objectId) else deleteJsonArray.put(book.objectId)
            }
        }
        // The arrays are sent as strings, so the example above sends "s" = ["b"] and "d" = [].
        val map = hashMapOf(
            "kanjiId" to kanji.objectId,
            "s" to saveJsonArray.toString(),
            "d" to deleteJsonArray.toString()
        )
        // Unlike the default-book calls, this job is not kept in collectJob.
        launchRequest(
            { kanjiCollectToUserbookRequest(map) },
            { kanjiCollectToUserbookSuccess(saveJsonArray, deleteJsonArray, it) },
            { kanjiCollectToUserbookError(kanji, it) }
        )
    }

    /** 保存汉字笔记: the result goes app-wide through wordOpResult. */
    fun updateKanjiNote(kanjiId: String, note: String) {
        val map = hashMapOf("kanjiId" to kanjiId, "note" to note)
        // Both outcomes carry the typed note, so a failure still hands the input back.
        launchRequest({ updateKanjiNoteRequest(map) }, { updateKanjiNoteSuccess(kanjiId, note) }, { updateKanjiNoteError(kanjiId, note, it) })
    }

    /**
     * Unlike updateKanjiNote, the outcome lands on noteState, and a success also reaches
     * noteDeleteResult.
     */
    fun deleteKanjiNote(kanjiId: String) {
        val map = hashMapOf("kanjiId" to kanjiId)
        launchRequest({ deleteKanjiNoteRequest(map) }, { deleteKanjiNoteSuccess(kanjiId) }, { deleteKanjiNoteError(kanjiId, it) })
    }

    /** 汉字报错: the result goes to actionResult. */
    fun kanjiErrorReport(kanjiId: String, desc: String) {
        val map = hashMapOf("kanjiId" to kanjiId, "desc" to desc)
        launchRequest({ kanjiErrorReportRequest(map) }, actionResult)
    }
}
