package com.zenlazo.learn.app.listening

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import app.ui.state.ListDataUiState
import app.state.UiState

class ListeningViewModel : BaseViewModel() {

    private var page = 0
    private val pageSize = 15

    var listeningId = ""

    //文章列表
    val listeningState = MutableLiveData<ListDataUiState<Listening>>()

    val listeningDetailState = MutableLiveData<UiState<ListeningDetail?>>()

    val readingCache = MutableLiveData<ArrayList<Listening>>()

    fun loadCacheData() {
        launch({
            SolifyArrayList<Listening>("key_listening", 10)
        }, { cache ->
            if (cache.size >= 5) {
                LogUtil.log("has reading cache")
                val newData = arrayListOf<Listening>()
                readingCache.value = arrayListOf(cache[0], cache[1], cache[2])
                for (index in 3 until cache.size) {
                    newData.add(cache[index])
                }
                listeningState.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = false,
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = newData
                )
            } else {
                LogUtil.log("no reading cache")
            }
        }, { exception ->
            exception.message?.let { LogUtil.log(it) }
        })

    }

    fun loadListeningData(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh restarts from page 0. Other calls continue after the last successfully
            // loaded page.
            page = 0
        }
        val queryMap = HashMap<String, String>().apply {
            put("page", page.toString())
            put("size", pageSize.toString())
            put("userId", AccountHelper.getUserId())
        }
        launchRequest(block = {
            apiService.listListeningArticles(queryMap)
        }, success = { data ->
            // The server may send no list: it reads as an empty one.
            val it = data ?: arrayListOf()
            //将列表切走三个存起来
            val newData = if (isRefresh && it.size >= 5 && !AccountHelper.getUserId()
                    .equals("cc0de8a868")
            ) {
                readingCache.value = arrayListOf(it[0], it[1], it[2])
                val newData = arrayListOf<Listening>()
                for (index in 3 until it.size) {
                    newData.add(it[index])
                }
                newData
            } else {
                it
            }
            page++
            listeningState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.size == pageSize,
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = newData
            )
        }, error = {
            listeningState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf()
            )
        }, save = { readingList ->
            if (readingList != null && isRefresh && readingList.size >= 5) {
                LogUtil.log("save reading cache")
                val cache = SolifyArrayList<Listening>("key_listening", 10)
                cache.clear()
                cache.addAll(readingList)
            }
            true
        })
    }

    fun loadListeningDetailData() {
        launchRequest(block = {
            apiService.getListeningArticleDetail(
                listeningId,
                AccountHelper.getUserId()
            )
        }, state = listeningDetailState)
    }

    val publishState = MutableLiveData<UiState<Any?>>()
    fun publishListening(state: Int) {
        launchRequest(block = {
            apiService.publishListeningArticle(
                listeningId, state,
                AccountHelper.getUserId()
            )
        }, state = publishState)
    }

}
