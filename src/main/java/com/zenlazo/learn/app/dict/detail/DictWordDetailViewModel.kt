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
import org.json.JSONArray
import app.state.UiState

class DictWordDetailViewModel : BaseViewModel() {

    /**
     * A getter, so the DAO is fetched from AppDatabase.instance on every use rather than being
     * held.
     */
    private val dictDao get() = AppDatabase.getInstance().wordDao()

    var wordSearch: DWordSearch? = null

    val wordDetailState = MutableLiveData<UiState<DWord>>()
    fun getWordDetail() {
        // When wordSearch is null no request is made and wordDetailState keeps its old value.
        wordSearch?.let {
            val map = hashMapOf<String, String>()
            map["word"] = it.word
            map["wordId"] = it.objectId
            launchRequest(
                { apiService.getWordDetail(map) },
                wordDetailState,
                {
                    // The response may be null, and only words with a non-empty objectId are
                    // cached, so a later lookup by objectId in getWordDetail(wordId) can find
                    // them.
                    if (it != null && it.objectId.isNotEmpty()) {
                        // 插入数据库
                        dictDao.insert(it)
                    }
                    true
                }
            )
        }
    }

    /**
     * Reads only the local cache. A missing row or a thrown exception leaves wordDetailState
     * unchanged, because runCatching swallows the error and nothing is posted.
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
    fun getWordDetailByWord() {
        wordSearch?.let {
            val map = hashMapOf<String, String>()
            map["word"] = it.word
            map["wordId"] = it.objectId
            launchRequest(
                { apiService.getDictWordFindByWord(map) },
                wordByWordState,
                {
                    // This response wraps the word, and both the wrapper and its word may be null.
                    // Only a word with a non-empty objectId is cached.
                    val word = it?.word
                    if (word != null && word.objectId.isNotEmpty()) {
                        // 插入数据库
                        dictDao.insert(word)
                    }
                    true
                }
            )
        }
    }

    val dictWordCollectResult = MutableLiveData<UiState<Any>>()

    val exampleCollectResult = MutableLiveData<UiState<Any>>()

    val wordCollectStatus = MutableLiveData<WordOpResult>()

    val wordCollectUiState = MutableLiveData<CollectUiState2>()
    fun dictWordCollect(dWord: DWord) {
        val map = hashMapOf<String, String>()
        map["wordId"] = dWord.objectId
        launchRequest(
            { apiService.dictWordCollectSave(AccountHelper.getToken(), map) },
            {
                // array holding "default" marks an add to the default collection.
                // deleteDictWordCollect uses removeArray for the reverse.
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = true,
                    star = it.count,
                    def = it.def,
                    objectId = it.objectId,
                    array = JSONArray().apply { put("default") }
                )
            },
            {
                // On failure the word's current count and def are sent back, so the UI can show
                // the state from before the tap.
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = false,
                    star = dWord.count,
                    def = dWord.def,
                    objectId = dWord.objectId,
                    errorMsg = it.errorMsg,
                )
            },
            {
                // Copies the server's count and def into both the caller's dWord and the cached
                // row, so the screen and the database agree. A word that was never cached is not
                // inserted here.
                if (it != null) {
                    dWord.count = it.count
                    dWord.def = it.def
                    //收藏或取消收藏成功后需要对local数据库进行更新
                    val word = dictDao.getByObjectId(dWord.objectId)
                    if (word != null) {
                        word.count = it.count
                        word.def = it.def
                        dictDao.update(word)
                    }
                }
                true
            }
        )
    }

    fun deleteDictWordCollect(dWord: DWord) {
        val map = hashMapOf<String, String>()
        map["wordId"] = dWord.objectId
        launchRequest(
            { apiService.deleteDefaultWordCollectState(AccountHelper.getToken(), map) },
            {
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = true,
                    star = it.count,
                    def = it.def,
                    objectId = it.objectId,
                    removeArray = JSONArray().apply { put("default") }
                )

            },
            {
                wordCollectUiState.value = CollectUiState2(
                    isSuccess = false,
                    star = dWord.count,
                    def = dWord.def,
                    objectId = dWord.objectId,
                    errorMsg = it.errorMsg,
                )
            },
            {
                if (it != null) {
                    dWord.count = it.count
                    dWord.def = it.def
                    //收藏或取消收藏成功后需要对local数据库进行更新
                    val word = dictDao.getByObjectId(dWord.objectId)
                    if (word != null) {
                        word.count = it.count
                        word.def = it.def
                        dictDao.update(word)
                    }
                }
                true
            }
        )
    }

    val userBookState = MutableLiveData<UiState<ArrayList<DUserBook>>>()
    fun dictWordCollectIsToUserbook(wordId: String) {
        val map = hashMapOf<String, String>()
        map["wordId"] = wordId
        launchRequest({ apiService.dictWordCollectIsToUserbook(AccountHelper.getToken(), map) }, userBookState)
    }

    val userBookCollectUiState = MutableLiveData<CollectUiState2>()

    val exampleUserBookState = MutableLiveData<UiState<ArrayList<DExampleUserBook>>>()
    fun exampleCollectIsToUserbook(objectId: String) {
        val map = hashMapOf<String, String>()
        map["exId"] = objectId
        // The same id goes under both exId and exampleId.
        map["exampleId"] = objectId
        launchRequest({ apiService.exampleCollectIsToUserbook(AccountHelper.getToken(), map) }, exampleUserBookState)
    }

    val exampleCollectUiState = MutableLiveData<CollectUiState2>()

    val exampleUserBookCollectUiState = MutableLiveData<CollectUiState2>()
}
