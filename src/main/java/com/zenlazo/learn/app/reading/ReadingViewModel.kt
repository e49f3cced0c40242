/*
 * Fetches paged article lists and article details through apiService and publishes them to
 * LiveData for the UI. On a refresh that returns at least five items, the first three go to
 * bannerData and the rest to listState. That whole refresh is also stored in a local
 * SolifyArrayList under "key_reading", so getCacheData can split it the same way before the
 * network answers. readingId must be set before loadReadingDetail, which posts to detailState and
 * records the article first in a per-user reading history.
 */
package com.zenlazo.learn.app.reading

import androidx.lifecycle.MutableLiveData
import app.ui.state.ListDataUiState
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList

class ReadingViewModel : BaseViewModel() {

    /**
     * 页码
     */
    var page: Int = 0

    /**
     * 每页数量
     */
    val pageSize: Int = 10

    /**
     * 文章id
     */
    var readingId: String = ""

    /**
     * 列表state
     */
    val listState = MutableLiveData<ListDataUiState<Reading>>()

    /**
     * 轮播图数据
     */
    val bannerData = MutableLiveData<ArrayList<Reading>>()

    /**
     * 文章详情state
     */
    val detailState = MutableLiveData<UiState<ReadingDetail>>()

    /**
     * 加载阅读数据
     */
    fun loadReadingData(isRefresh: Boolean) {
        // Load-more keeps the page left by the last success, so it asks for the next page; page
        // only advances on success.
        if (isRefresh) page = 0
        val params = HashMap<String, String>()
        // Both values are sent as strings, so the second page of ten sends page "2" and size "10".
        params["page"] = page.toString()
        params["size"] = pageSize.toString()

        launchRequest(
            { apiService.findArticles(params) },
            {
                val list: ArrayList<Reading>
                //刷新且数据足够时，前三条作为轮播图，其余作为列表
                if (isRefresh && it.size >= 5) {
                    bannerData.setValue(
                        arrayListOf(
                            it[0],
                            it[1],
                            it[2]
                        )
                    )
                    // Items from index 3 onward form the list, so an 8-item refresh yields 5 rows.
                    list = ArrayList()
                    for (i in 3 until it.size) {
                        list.add(it[i])
                    }
                } else {
                    // Load-more pages and refreshes under five items pass through whole, and
                    // bannerData keeps its previous value.
                    list = it
                }
                // hasMore and isEmpty are judged on the page as received, not on the trimmed list.
                // A 10-item refresh therefore counts as full while showing only 7 rows.
                page++
                listState.setValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.size == pageSize,
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = list
                    )
                )
            },
            {
                // Failure reports isRefresh so the UI can tell a failed refresh from a failed
                // load-more; page is not advanced, so a retry asks for the same page.
                listState.setValue(
                    ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
                )
            },
            { list ->
                //刷新得到的完整数据保存到本地缓存
                if (list != null && isRefresh && list.size >= 5) {
                    // The full page is stored, banner items included, so getCacheData can redo the
                    // same three-plus-rest split.
                    LogUtil.log("save reading cache")
                    val cache = SolifyArrayList<Reading>("key_reading", 10)
                    // Clearing first makes the store hold only the latest refresh instead of
                    // appending to older ones.
                    cache.clear()
                    cache.addAll(list)
                }
                true
            }
        )
    }

    /**
     * 获取文章详细内容
     */
    fun loadReadingDetail() {
        launchRequest(
            {
                // The request sends readingId together with the current user id.
                apiService.findVipArticleDetail(readingId,
                    AccountHelper.getUserId()
                )
            },
            detailState,
            {
                //记录阅读历史，已存在的移到最前面
                it?.let {
                    // The key ends with the user id, so each account keeps its own history.
                    val cache = SolifyArrayList<Reading>(
                        "key_reading_history" + AccountHelper.getUserId(),
                        50
                    )
                    // An entry with the same objectId is removed so reopening an article moves it
                    // to the front instead of duplicating it; break stops after the first match.
                    for (item in cache) {
                        if (it.objectId == item.objectId) {
                            cache.remove(item)
                            break
                        }
                    }
                    // The detail is turned into a list-style Reading, with readNum and wordNum
                    // converted to strings.
                    val item = Reading(
                        it.title, it.titleKana,
                        it.titleTrans, it.image, it.time,
                        it.readNum.toString(),
                        it.wordNum.toString(), it.tag
                    )
                    // objectId is not a constructor argument, so it is copied separately to keep
                    // later duplicate checks working.
                    item.objectId = it.objectId
                    // Inserting at index 0 keeps the history newest first.
                    cache.add(0, item)
                }
                true
            }
        )
    }

    /** Shows the articles stored by the last full refresh, before the network answers. */
    fun getCacheData() {
        // ReadingCache supplies the stored list, CacheSuccess shows it, and CacheError only logs.
        launch(ReadingCache, CacheSuccess(), CacheError)
    }

    /**
     * 读取本地阅读缓存的回调
     */
    private object ReadingCache : () -> SolifyArrayList<Reading> {
        override fun invoke(): SolifyArrayList<Reading> =
            SolifyArrayList("key_reading", 10)
    }

    /**
     * Declared inner because it writes bannerData and listState of the enclosing view model.
     */
    private inner class CacheSuccess : (SolifyArrayList<Reading>) -> Unit {
        override fun invoke(it: SolifyArrayList<Reading>) {
            // Under five stored items nothing is shown, matching the refresh rule that only saves
            // lists of five or more.
            if (it.size < 5) {
                LogUtil.log("no reading cache")
                return
            }
            LogUtil.log("has reading cache")
            val temp = ArrayList<Reading>()
            bannerData.setValue(
                arrayListOf(
                    it[0],
                    it[1],
                    it[2]
                )
            )
            for (i in 3 until it.size) {
                temp.add(it[i])
            }
            // Cached rows report hasMore false and isRefresh false, and page stays untouched, so
            // the next network refresh still starts at 0.
            listState.setValue(
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = false,
                    isEmpty = false,
                    hasMore = false,
                    isFirstEmpty = false,
                    listData = temp
                )
            )
        }
    }

    private object CacheError : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            // A throwable without a message logs nothing.
            it.message?.let { it1 -> LogUtil.log(it1) }
        }
    }

}
