/*
 * Holds the state for a dictionary word's detail screen: one LiveData per request outcome, which
 * the screen observes. Each method builds a map of strings, then starts a call through
 * launchRequest, with either a single LiveData target or separate success and error handlers. Many
 * calls also pass a trailing lambda that gets the response and updates the local Room word table
 * under runBlocking. wordSearch must be set before the network word lookups, or they do nothing.
 * Both default-collection methods post to the same wordCollectUiState.
 */
package com.zenlazo.learn.app.dict.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DExampleUserBook
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordFind
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.zenlazo.learn.app.dict.common.DExampleCollectState
import org.json.JSONArray
import app.state.UiState

class DictWordDetailViewModel : BaseViewModel() {

    /**
     * A getter, not a stored field, so each use calls AppDatabase.getInstance().wordDao() again.
     */
    val dictDao get() = AppDatabase.getInstance().wordDao()

    /**
     * While this is null, getWordDetail() and getWordDetailByWord() return without sending
     * anything.
     */
    var wordSearch: DWordSearch? = null

    val wordDetailState = MutableLiveData<UiState<DWord>>()
    /**
     * Sends the word text and its id from wordSearch, with the result going to wordDetailState; a
     * fetched word is also cached locally.
     */
    fun getWordDetail() {
        wordSearch?.let {
            val map = hashMapOf<String, String>()
            map["word"] = it.word
            map["wordId"] = it.objectId
            launchRequest(
                { apiService.getWordDetail(AccountHelper.getToken(), map) },
                wordDetailState,
                {
                    // Stores the word only when the response has a non-empty objectId, so a null
                    // or id-less result is not inserted; runBlocking holds the calling thread
                    // until the insert ends.
                    if (it != null && it.objectId.isNotEmpty()) {
                        // 插入数据库
                        runBlocking { dictDao.insert(it) }
                    }
                    true
                }
            )
        }
    }

    /**
     * Offline path: reads the cached word by id. A missing row or a DAO exception (caught by
     * runCatching) leaves wordDetailState unchanged instead of posting an error.
     */
    fun getWordDetail(wordId: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                dictDao.getByObjectId(wordId)
            }.onSuccess {
                if (it != null) {
                    wordDetailState.value = UiState.Success(it)
                }
            }
        }
    }

    val wordByWordState = MutableLiveData<UiState<DWordFind>>()
    /**
     * Same request shape as getWordDetail but on the search-detail endpoint, whose result carries
     * the word inside its word property.
     */
    fun getWordDetailByWord() {
        wordSearch?.let {
            val map = hashMapOf<String, String>()
            map["word"] = it.word
            map["wordId"] = it.objectId
            launchRequest(
                { apiService.findWordSearchDetail(AccountHelper.getToken(), map) },
                wordByWordState,
                {
                    // Only the nested word is cached, and only if it is present and has an id.
                    val word = it?.word
                    if (word != null && word.objectId.isNotEmpty()) {
                        // 插入数据库
                        runBlocking { dictDao.insert(word) }
                    }
                    true
                }
            )
        }
    }

    val dictWordCollectResult = MutableLiveData<UiState<Any>>()

    val exampleCollectResult = MutableLiveData<UiState<Any>>()

    val wordCollectStatus = MutableLiveData<WordOpResult>()

    /**
     * Gets the outcome of both adding to and removing from the default collection; saveBookArray
     * or deleteBookArray tells which one.
     */
    val wordCollectUiState = MutableLiveData<CollectUiState2>()
    /**
     * Adds the word to the default collection; success posts the server's count and def, and
     * failure posts the count and def that dWord holds.
     */
    fun dictWordCollect(dWord: DWord) {
        val map = hashMapOf<String, String>()
        map["wordId"] = dWord.objectId
        launchRequest(
            { apiService.addDefaultWordCollectState(AccountHelper.getToken(), map) },
            {
                // array holding "default" marks an add to the default collection.
                // deleteDictWordCollect uses deleteBookArray for the reverse.
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = true,
                    collect = it.count,
                    collectDef = it.def,
                    id = it.objectId,
                    saveBookArray = JSONArray().apply { put("default") }
                )
            },
            {
                // The error state is built from dWord's own fields, because no response data
                // exists on failure.
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = false,
                    collect = dWord.count,
                    collectDef = dWord.def,
                    id = dWord.objectId,
                    errorMsg = it.errorMsg,
                )
            },
            {
                // Copies the server's count and def into dWord and into the cached row; if the
                // word was never cached, only dWord changes.
                if (it != null) {
                    dWord.count = it.count
                    dWord.def = it.def
                    //收藏或取消收藏成功后需要对local数据库进行更新
                    runBlocking {
                        val word = dictDao.getByObjectId(dWord.objectId)
                        if (word != null) {
                            word.count = it.count
                            word.def = it.def
                            dictDao.update(word)
                        }
                    }
                }
                true
            }
        )
    }

    /**
     * Mirror of dictWordCollect for removing the word from the default collection, with the same
     * error and local-sync steps.
     */
    fun deleteDictWordCollect(dWord: DWord) {
        val map = hashMapOf<String, String>()
        map["wordId"] = dWord.objectId
        launchRequest(
            { apiService.deleteDefaultWordCollectState(AccountHelper.getToken(), map) },
            {
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = true,
                    collect = it.count,
                    collectDef = it.def,
                    id = it.objectId,
                    deleteBookArray = JSONArray().apply { put("default") }
                )

            },
            {
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = false,
                    collect = dWord.count,
                    collectDef = dWord.def,
                    id = dWord.objectId,
                    errorMsg = it.errorMsg,
                )
            },
            {
                // Same sync as after adding, so the local count follows the server's after a
                // removal too.
                if (it != null) {
                    dWord.count = it.count
                    dWord.def = it.def
                    //收藏或取消收藏成功后需要对local数据库进行更新
                    runBlocking {
                        val word = dictDao.getByObjectId(dWord.objectId)
                        if (word != null) {
                            word.count = it.count
                            word.def = it.def
                            dictDao.update(word)
                        }
                    }
                }
                true
            }
        )
    }

    val userBookState = MutableLiveData<UiState<ArrayList<DUserBook>>>()
    /**
     * Asks which user books hold this word; the list goes to userBookState.
     */
    fun dictWordCollectIsToUserbook(wordId: String) {
        val map = hashMapOf<String, String>()
        map["wordId"] = wordId
        launchRequest({ apiService.listWordCollectStates(AccountHelper.getToken(), map) }, userBookState)
    }

    val userBookCollectUiState = MutableLiveData<CollectUiState2>()

    val exampleUserBookState = MutableLiveData<UiState<ArrayList<DExampleUserBook>>>()
    /**
     * The same id is sent under both "exId" and "exampleId".
     */
    fun exampleCollectIsToUserbook(objectId: String) {
        val map = hashMapOf<String, String>()
        map["exId"] = objectId
        map["exampleId"] = objectId
        launchRequest({ apiService.listExampleCollectStates(AccountHelper.getToken(), map) }, exampleUserBookState)
    }

    /**
     * DeleteExampleCollect2 writes here, from outside this class.
     */
    val exampleCollectUiState = MutableLiveData<CollectUiState2>()

    val exampleUserBookCollectUiState = MutableLiveData<CollectUiState2>()

    /**
     * Request, success, error and local save are each handed to a separate helper that gets dWord,
     * and most also get this ViewModel.
     */
    fun deleteWordNote(dWord: DWord) {
        val map = hashMapOf<String, String>()
        map["wordId"] = dWord.objectId
        launchRequest(
            { map.deleteWordNoteRequest() },
            DictWordDetailViewModelDeleteWordNote2(this, dWord),
            DictWordDetailViewModelDeleteWordNote3(this, dWord),
            { runBlocking { it.deleteWordNoteSave(dWord, this@DictWordDetailViewModel) } }
        )
    }

    /**
     * The id and note go to each helper so that success, failure and the local save all refer to
     * the same edit.
     */
    fun updateWordNote(wordId: String, note: String) {
        val map = hashMapOf<String, String>()
        map["wordId"] = wordId
        map["note"] = note
        launchRequest(
            { updateWordNoteRequest(map) },
            UpdateWordNoteSuccess(wordId, note),
            UpdateWordNoteFailure(wordId, note),
            { runBlocking { updateWordNoteSave(this@DictWordDetailViewModel, wordId, note) } }
        )
    }

    /** The report dialog reads the outcome from dictWordCollectResult. */
    fun wordErrorReport(wordId: String, desc: String) {
        val map = hashMapOf<String, String>()
        map["wordId"] = wordId
        map["desc"] = desc
        launchRequest({ wordErrorReportRequest(map) }, dictWordCollectResult)
    }

    /** The example report dialog reads the outcome from exampleCollectResult. */
    fun exampleErrorReport(exId: String, desc: String) {
        val map = hashMapOf<String, String>()
        map["exId"] = exId
        map["desc"] = desc
        // Qualified with the package so the call names the top-level function, not this member of
        // the same name.
        launchRequest({ com.zenlazo.learn.app.dict.detail.exampleErrorReport(map) }, exampleCollectResult)
    }

    /**
     * Saves the word to the books whose check changed: "s" lists the ids of books newly checked,
     * "d" those unchecked, both as JSON arrays.
     */
    fun dictWordCollectToUserbook(dWord: DWord, books: List<DUserBook>, originCollects: BooleanArray) {
        // Builds a diff of book checks: only books whose collect flag differs from the flag at the
        // same index in originCollects are sent.
        val saveJsonArray = JSONArray()
        val deleteJsonArray = JSONArray()
        books.forEachIndexed { index, book ->
            if (index < originCollects.size && book.collect != originCollects[index]) {
                if (book.collect) saveJsonArray.put(book.objectId) else deleteJsonArray.put(book.objectId)
            }
        }
        val map = hashMapOf<String, String>()
        map["wordId"] = dWord.objectId
        // When nothing changed, both values are "[]", and the request is still sent.
        map["s"] = saveJsonArray.toString()
        map["d"] = deleteJsonArray.toString()
        launchRequest(
            { map.dictWordCollectToUserbookRequest() },
            DictWordDetailViewModelDictWordCollectToUserbook2(saveJsonArray, deleteJsonArray, this),
            DictWordDetailViewModelDictWordCollectToUserbook3(this, dWord),
            { runBlocking { dictWordCollectToUserbook(it, dWord) } }
        )
    }

    /** Same as dictWordCollectToUserbook, for an example sentence and the example books. */
    fun exampleCollectToUserbook(exId: String, books: List<DExampleUserBook>, originCollects: BooleanArray) {
        val saveJsonArray = JSONArray()
        val deleteJsonArray = JSONArray()
        // Same index-matched diff as for words; extra books past originCollects are ignored.
        books.forEachIndexed { index, book ->
            if (index < originCollects.size && book.collect != originCollects[index]) {
                if (book.collect) saveJsonArray.put(book.objectId) else deleteJsonArray.put(book.objectId)
            }
        }
        val map = hashMapOf<String, String>()
        map["exId"] = exId
        map["exampleId"] = exId
        map["s"] = saveJsonArray.toString()
        map["d"] = deleteJsonArray.toString()
        // The type argument is written out because the lambdas below do not fix it; no local
        // database step is passed for examples.
        launchRequest<DExampleCollectState>(
            { com.zenlazo.learn.app.dict.detail.exampleCollectToUserbook(map) },
            { exampleCollectToUserbookSuccess(it, saveJsonArray, deleteJsonArray) },
            { exampleCollectToUserbookError(it, exId) }
        )
    }
}
