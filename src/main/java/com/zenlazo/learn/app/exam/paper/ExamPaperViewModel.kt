/*
 * Loads exam paper categories, either from a locally persisted list or from the network, and loads
 * the questions of one paper. Categories persist under a list key together with a save time, in
 * seconds, kept in shared preferences. getExamPaperCategory reads that list and posts it straight
 * to categoryLiveData only when it is non-empty and fresh; otherwise it calls
 * getNetExamPaperCategory. That method posts the fetched result and rewrites both the list and the
 * save time.
 */
package com.zenlazo.learn.app.exam.paper

import androidx.lifecycle.MutableLiveData
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList

class ExamPaperViewModel : BaseViewModel() {

    val categoryLiveData: MutableLiveData<UiState<ArrayList<ExamPaperCategory>?>> =
        MutableLiveData()

    val questionLiveData: MutableLiveData<UiState<ArrayList<ExamQuestion>?>> =
        MutableLiveData()

    fun getExamPaperCategory(cache: Boolean) {
        if (cache) {
            launch({
                SolifyArrayList<ExamPaperCategory>("key_exam_paper_category", 100)
            }, {
                // The stored time is in seconds, and the default of 0 makes any list saved without
                // a time count as expired. Example: saved at 1,000,000 and now 1,432,001 gives a
                // difference of 432,001, which is more than 432,000, so the list is expired.
                val cacheTime = sp().getLong("key_exam_paper_category_cache_time", 0)
                // The cached categories expire after five days
                val expired = System.currentTimeMillis() / 1000 - cacheTime > 5 * 24 * 60 * 60
                // An empty list goes to the network even when its time is still fresh.
                if (it.isNotEmpty() && !expired) {
                    LogUtil.log("试题库使用缓存")
                    categoryLiveData.value = UiState.Success(it)
                } else {
                    LogUtil.log("试题库不使用缓存")
                    getNetExamPaperCategory()
                }
            }) {
                // This third block of launch also falls back to a network fetch.
                getNetExamPaperCategory()
            }
        } else {
            LogUtil.log("试题库不使用缓存")
            getNetExamPaperCategory()
        }
    }

    fun getNetExamPaperCategory() {
        launchRequest({
            apiService.listExamPaperCategories()
        }, categoryLiveData, {
            // Same key as the cache read above, so this replaces exactly what getExamPaperCategory
            // loads.
            val list = SolifyArrayList<ExamPaperCategory>("key_exam_paper_category", 100)
            // A null result leaves the old list and its save time unchanged.
            it?.let { t ->
                list.clear()
                list.addAll(t)
                // Seconds, to match the unit that the expiry check reads.
                sp().put("key_exam_paper_category_cache_time", System.currentTimeMillis() / 1000)
            }
            true
        })
    }

    /**
     * Questions are never cached: each call fetches again for the current user id and shows a
     * loading message while it waits.
     */
    fun getExamQuestionList(paperId: String, subject: String) {
        val params = HashMap<String, String>().apply {
            put("paperId", paperId)
            put("subject", subject)
        }
        launchRequest({
            apiService.findExamQuestionsByPaper(AccountHelper.getUserId(), params)
        }, questionLiveData, null, "加载试题中…")
    }
}
