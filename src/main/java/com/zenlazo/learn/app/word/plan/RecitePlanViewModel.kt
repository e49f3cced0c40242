/*
 * Each action builds a map of string fields, adds the user id from AccountHelper, runs the request
 * through launchRequest and posts the outcome to the LiveData kept for that action, so a screen
 * observes only the field for the action it started. Most launches pass keepIfCurrent as the save
 * step. updatePlan and a successful switch hand the plan to savePlanAndClearMore instead, and
 * refreshPlan stores the matching plan without looking at learning. Switch and delete are suspend
 * functions that return the raw ApiResponse, so the caller runs them and decides what to post.
 */
package com.zenlazo.learn.app.word.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.ApiResponse
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import java.io.File
import kotlinx.coroutines.launch

/**
 * 背诵计划: list, create, switch, delete and edit the user's recite plans. A returned plan that is
 * the one being learned replaces the cached current plan (RecitePlanStore).
 */
class RecitePlanViewModel : BaseViewModel() {

    // 计划列表
    val listDataState = MutableLiveData<ListDataUiState<RecitePlan>>()

    // 切换计划
    val switchPlanResult = MutableLiveData<UiState<RecitePlan>>()

    // 删除计划
    val deletePlanResult = MutableLiveData<UiState<RecitePlan>>()

    // 由词书创建计划
    val createPlanResult = MutableLiveData<UiState<RecitePlan>>()

    // 由收藏本创建计划
    val createUserBookPlanResult = MutableLiveData<UiState<RecitePlan>>()

    // 向已有计划添加单词（收藏本、词书列表）
    val planResult = MutableLiveData<UiState<RecitePlan>>()

    // 向已有计划添加单词（词书分类、分享词书）
    val recitePlanResult = MutableLiveData<UiState<RecitePlan>>()

    // 分享词书
    val userBookResult = MutableLiveData<UiState<DUserBook>>()

    // 修改计划（名称、每日词数）
    val planState = MutableLiveData<UiState<RecitePlan>>()

    // 重置计划
    val resetState = MutableLiveData<UiState<RecitePlan>>()

    // 修改封面（planCoverEdit）
    val coverEditResult = MutableLiveData<UiState<RecitePlan>>()

    // 上传封面，值为封面的相对路径（planCoverUpload）
    val coverUploadResult = MutableLiveData<UiState<String>>()

    /**
     * isRefresh is true in both outcomes and no page index is kept, so every call asks for the
     * whole list again.
     */
    fun loadRecitePlans() {
        launchRequest({
            apiService.listRecitePlans(AccountHelper.getUserId())
        }, {
            // The plans come as one page.
            listDataState.value = ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                isEmpty = it.isEmpty(),
                isFirstEmpty = it.isEmpty(),
                listData = it
            )
        }, {
            // On failure the list is empty and only errMessage carries the reason; isEmpty and
            // isFirstEmpty are not set here.
            listDataState.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = true,
                listData = arrayListOf()
            )
        })
    }

    /**
     * Switching makes the returned plan the current one, so it is cached here before the result
     * reaches the screen.
     */
    suspend fun requestSwitchRecitePlan(map: HashMap<String, String>): ApiResponse<RecitePlan?> {
        val res = apiService.switchRecitePlan(AccountHelper.getUserId(), map)
        // The plan is handed on only when the response reports success and carries data; a
        // successful reply without data saves nothing.
        if (res.isSuccess()) {
            res.responseData?.let { savePlanAndClearMore(it) }
        }
        // The response is returned unchanged whatever its outcome, so the caller must read
        // isSuccess itself.
        return res
    }

    /**
     * Nothing is written to RecitePlanStore on this path.
     */
    suspend fun requestDeleteRecitePlan(map: HashMap<String, String>): ApiResponse<RecitePlan?> =
        apiService.deleteRecitePlan(AccountHelper.getUserId(), map)

    /**
     * Save step of the delete request: the deleted plan [objectId] always goes on to
     * deletePlanResult, whose observer removes its row.
     */
    fun deleteRecitePlanFallback(objectId: String): Boolean = true

    fun createPlan(wordbookId: String, name: String, cover: String, dailyWordNum: Int) {
        // dailyWordNum goes as decimal text, e.g. 20 becomes "20".
        val map = hashMapOf(
            "wordbookId" to wordbookId,
            "name" to name,
            "cover" to cover,
            "dailyWordNum" to dailyWordNum.toString()
        )
        // If the new plan comes back with learning set, keepIfCurrent caches it before
        // createPlanResult is posted.
        launchRequest({ apiService.addRecitePlan(AccountHelper.getUserId(), map) },
            createPlanResult, { keepIfCurrent(it) }, loadingMessage = "正在创建计划，请稍后……")
    }

    fun createUserBookPlan(bookId: String, name: String, cover: String, dailyWordNum: Int) {
        // Like createPlan, but the source is the user's book under the key "bookId", and the
        // result goes to createUserBookPlanResult.
        val map = hashMapOf(
            "bookId" to bookId,
            "name" to name,
            "cover" to cover,
            "dailyWordNum" to dailyWordNum.toString()
        )
        launchRequest({ apiService.addRecitePlanUserBook(AccountHelper.getUserId(), map) },
            createUserBookPlanResult, { keepIfCurrent(it) }, loadingMessage = "正在创建计划，请稍后……")
    }

    /**
     * Adds the words of the user's book [bookId] to the plan [planId].
     */
    fun createPlan(bookId: String, planId: String) {
        val map = hashMapOf("bookId" to bookId, "recitePlanId" to planId)
        // planResult is shared with addWordbook, so one observer handles words added from either
        // source.
        launchRequest({ apiService.addUserBookWordToRecitePlan(AccountHelper.getUserId(), map) },
            planResult, { keepIfCurrent(it) }, loadingMessage = "正在添加单词，请稍后……")
    }

    fun addWordbook(wordbookId: String, planId: String) {
        val map = hashMapOf("wordbookId" to wordbookId, "recitePlanId" to planId)
        // addWordbook and selectWordbook send the same map through planAddWordbookWord. The only
        // difference is the LiveData they post to: planResult here, recitePlanResult there.
        launchRequest({ planAddWordbookWord(map) }, planResult, { keepIfCurrent(it) },
            loadingMessage = "正在添加单词，请稍后……")
    }

    fun selectWordbook(wordbookId: String, planId: String) {
        val map = hashMapOf("wordbookId" to wordbookId, "recitePlanId" to planId)
        launchRequest({ planAddWordbookWord(map) }, recitePlanResult, { keepIfCurrent(it) },
            loadingMessage = "正在添加单词，请稍后……")
    }

    fun addShareBookToPlan(bookId: String, planId: String) {
        val map = hashMapOf("bookId" to bookId, "recitePlanId" to planId)
        // Same endpoint and map as createPlan(bookId, planId); only the target LiveData,
        // recitePlanResult, differs.
        launchRequest({ apiService.addUserBookWordToRecitePlan(AccountHelper.getUserId(), map) },
            recitePlanResult, { keepIfCurrent(it) }, loadingMessage = "正在添加单词，请稍后……")
    }

    fun getShareBook(bookId: String) {
        // A lookup only: no save step is passed, so nothing is cached.
        launchRequest({
            apiService.checkRecitePlanUserBook(AccountHelper.getUserId(), hashMapOf("bookId" to bookId))
        }, userBookResult, loadingMessage = "正在查找词书，请稍后……")
    }

    /**
     * Sends the plan's name and daily count; the saved plan becomes the cached one.
     */
    fun updatePlan(recitePlan: RecitePlan) {
        // The cover is not sent here; it changes through updateCover.
        val map = hashMapOf(
            "recitePlanId" to recitePlan.objectId,
            "name" to recitePlan.name,
            "dailyWordNum" to recitePlan.dailyWordNum.toString()
        )
        // Saving goes through savePlanAndClearMore rather than keepIfCurrent, the same step a
        // successful switch uses.
        launchRequest({ updateRecitePlanDailyNum(map) }, planState, { savePlanAndClearMore(it) },
            loadingMessage = "正在保存，请稍后……")
    }

    fun updateCover(recitePlan: RecitePlan, file: File) {
        // This runs in viewModelScope directly, without launchRequest, so no loading message is
        // given here, and the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { planCoverEdit(file, recitePlan) }
    }

    fun resetPlan(objectId: String) {
        // Any reset plan that comes back with learning set is cached before resetState is posted.
        launchRequest({
            apiService.resetRecitePlan(AccountHelper.getUserId(), hashMapOf("recitePlanId" to objectId))
        }, resetState, { keepIfCurrent(it) }, loadingMessage = "正在重置计划，请稍后……")
    }

    /**
     * Reloads the plans and caches the one with [objectId] again, so its counts are current.
     */
    fun refreshPlan(objectId: String) {
        // No LiveData is posted. The list is used only to find the plan, which is saved whatever
        // its learning flag; if no plan has objectId, the cache is left as it was.
        launchRequest({ apiService.listRecitePlans(AccountHelper.getUserId()) }, { plans ->
            plans.firstOrNull { it.objectId == objectId }?.let { RecitePlanStore.savePlan(it) }
        })
    }

    /**
     * Both branches return true; only the caching depends on learning.
     */
    private fun keepIfCurrent(recitePlan: RecitePlan): Boolean {
        if (recitePlan.learning) {
            RecitePlanStore.savePlan(recitePlan)
        }
        return true
    }
}
