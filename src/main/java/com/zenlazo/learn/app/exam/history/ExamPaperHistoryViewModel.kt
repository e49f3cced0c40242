/*
 * Drives the exam-history screen: it submits finished attempts and wrong answers to the API, pages
 * the server's history list, and reads and writes history and answer-record lists under string
 * keys built from a prefix, the paper id and the user id. Results reach the UI only through the
 * LiveData fields, with request outcomes wrapped in UiState or ListDataUiState. Paging depends on
 * currentPage, which a refresh resets and each successful page advances. With an empty paperId the
 * per-paper key equals the user-wide key, so both names refer to the same list.
 */
package com.zenlazo.learn.app.exam.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerRecord
import app.state.UiState
import app.ui.state.ListDataUiState
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.launch
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.solify.SolifyArrayList
import org.json.JSONObject

/**
 * 考试历史 ViewModel
 *
 */
class ExamPaperHistoryViewModel: BaseViewModel() {

    /**
     * Next page index to request; reset to 0 on refresh and advanced only after a successful load,
     * so a failed load retries the same page.
     */
    private var currentPage = 0
    /**
     * Sent as the page size; a page of exactly this many items is taken to mean more may follow.
     */
    private val pageSize = 15

    /**
     * One paged result or error per getPaperHistoryData call.
     */
    val historyPageState = MutableLiveData<ListDataUiState<ExamPaperHistory>>()
    /**
     * Preview of the stored per-paper history, cut to at most three entries.
     */
    val historyList = MutableLiveData<ArrayList<ExamPaperHistory>>()

    val addHistoryResult = MutableLiveData<UiState<ExamPaperHistory>>()
    val paperReportResult = MutableLiveData<UiState<ExamPaperReport>>()
    /**
     * Set by publishDeletedHistory once an entry has been deleted.
     */
    val deletedHistory = MutableLiveData<ExamPaperHistory>()

    /**
     * Answer-record list for a paper, published by both the read call and the clear call.
     */
    val answerRecords = MutableLiveData<SolifyArrayList<ExamAnswerRecord>>()
    /**
     * Outcome of addPaperRandomError; Success(null) also marks the case where nothing needed
     * sending.
     */
    val randomErrorResult = MutableLiveData<UiState<Any?>>()

    var paperReport: ExamPaperReport? = null

    fun addPaperHistory(
        paper: ExamPaper,
        questions: ArrayList<ExamQuestion>,
        mode: ExamPaperMode,
        startTime: Long
    ) {
        // With no questions nothing is sent and addHistoryResult stays unchanged.
        if (questions.isEmpty()) {
            return
        }
        val selected = paper.items
        // 记录选择的试卷试题
        val subject = StringBuilder()
        // Joins the indices of selected paper items with ';'. For example, items [selected,
        // selected, not selected] give "0;1;" before trimming.
        for ((index, item) in selected.withIndex()) {
            if (!item.selected) continue
            subject.append(index)
            if (index < selected.size - 1) {
                subject.append(";")
            }
        }
        // The separator depends on position, not on whether another selected item follows, so a
        // trailing ';' can remain. This step cuts it, turning "0;1;" into "0;1".
        if (subject.endsWith(";")) {
            subject.deleteCharAt(subject.length - 1)
        }

        // 记录考试答案，以及错误答案的单独记录
        val content = JSONObject()
        // Maps objectId to "" for a wrongly answered question, or to the ';'-joined ids of its
        // wrong choices, such as "c1;c3".
        val wrong = JSONObject()
        for (item in questions) {
            if (!item.answer.isNullOrEmpty()) {
                content.put(item.objectId, item.answer)
                // Only answered questions are compared, so an empty answer is never counted as
                // wrong.
                if (item.rightAnswer != item.answer) {
                    wrong.put(item.objectId, "")
                }
            }
            if (item.items.isNullOrEmpty()) {
                continue
            }
            val buffer = StringBuilder()
            for (choice in item.items!!) {
                if (!choice.answer.isNullOrEmpty()) {
                    content.put(choice.objectId, choice.answer)
                    if (choice.rightAnswer != choice.answer) {
                        buffer.append(choice.objectId)
                        buffer.append(";")
                    }
                }
            }
            // Written after the question's own entry, so wrong choices replace the empty marker
            // for the same objectId.
            if (buffer.isNotEmpty()) {
                buffer.deleteCharAt(buffer.length - 1)
                wrong.put(item.objectId, buffer.toString())
            }
        }

        val map = HashMap<String, String>()

        map["paperId"] = paper.objectId
        map["subject"] = subject.toString()
        // Sent as the enum ordinal, so reordering ExamPaperMode changes the value stored.
        map["mode"] = mode.ordinal.toString()
        map["content"] = content.toString()
        map["startTime"] = startTime.toString()
        map["w"] = wrong.toString()

        launchRequest({
            apiService.addPaperHistoryAndErrorItem(
                AccountHelper.getUserId(), map
            )
        }, addHistoryResult, loadingMessage = "正在提交，请稍后…")

    }

    /**
     * Adds the entry at the front of the user-wide list and, when it has a paperId, at the front
     * of that paper's list. The outcome is only logged.
     */
    fun addPaperHistoryCache(paperHistory: ExamPaperHistory) {
        launch({
            val historyCache = SolifyArrayList<ExamPaperHistory>(
                "key_exam_paper_history" + AccountHelper.getUserId(), 15
            )
            historyCache.add(0, paperHistory)

            if (paperHistory.paperId.isNotEmpty()) {
                val paperHistoryCache = SolifyArrayList<ExamPaperHistory>(
                    "key_exam_paper_history" + paperHistory.paperId + AccountHelper.getUserId(), 15
                )
                paperHistoryCache.add(0, paperHistory)
            }
        }, {
            LogUtil.log("增加做题历史记录成功")
        }, {
            LogUtil.log("增加做题历史记录出错了")
        })
    }

    /**
     * Collects wrong answers grouped by paperId as {paperId: {questionId: "" or wrong choice ids}}
     * and submits them.
     */
    fun addPaperRandomError(questions: ArrayList<ExamQuestion>) {
        // Posts Success(null) without a request, so observers still get a result when there is
        // nothing to send.
        if (questions.isEmpty()) {
            randomErrorResult.value = UiState.Success(null)
            return
        }
        val content = JSONObject()
        for (item in questions) {
            if (!item.answer.isNullOrEmpty() && item.rightAnswer != item.answer) {
                // Reuses the paper's object if it already exists, so questions from one paper
                // share one group.
                val child = content.optJSONObject(item.paperId) ?: JSONObject()
                child.put(item.objectId, "")
                content.put(item.paperId, child)
            }
            if (item.items.isNullOrEmpty()) {
                continue
            }
            val buffer = StringBuilder()
            for (choice in item.items!!) {
                if (!choice.answer.isNullOrEmpty() && choice.rightAnswer != choice.answer) {
                    buffer.append(choice.objectId)
                    buffer.append(";")
                }
            }
            if (buffer.isNotEmpty()) {
                buffer.deleteCharAt(buffer.length - 1)
                // As in addPaperHistory, this can replace a question's empty marker with its wrong
                // choice ids.
                val child = content.optJSONObject(item.paperId) ?: JSONObject()
                child.put(item.objectId, buffer.toString())
                content.put(item.paperId, child)
            }
        }

        // If every answer was right or empty, content stays empty and is handled like an empty
        // question list.
        if (content.length() <= 0) {
            randomErrorResult.value = UiState.Success(null)
            return
        }

        val map = HashMap<String, String>()
        map["content"] = content.toString()
        launchRequest({
            apiService.addRandomErrorBookCollect(
                AccountHelper.getUserId(), map
            )
        }, randomErrorResult, loadingMessage = "正在提交，请稍后…")
    }

    fun deletePaperRecordCache(paperId: String) {
        launch({
            val answerRecord = SolifyArrayList<ExamAnswerRecord>(
                "key_exam_answer_record" + paperId + AccountHelper.getUserId(), 1
            )
            // Removes every element the list holds, leaving it empty; the emptied list is then
            // published to answerRecords.
            answerRecord.removeAll(answerRecord)
            return@launch answerRecord
        }, {
            answerRecords.value = it
        }, {
            LogUtil.log("删除记录出错了")
        })
    }

    fun getPaperHistoryCache(
        paperId: String
    ) {
        // 最多显示的历史记录条数，0 表示不限
        val limit = 3
        // A limit of 3 keeps the first three stored entries, so six stored entries show three. A
        // limit of 0 would publish the whole list.
        launch({
            val cacheList = SolifyArrayList<ExamPaperHistory>(
                "key_exam_paper_history" + paperId + AccountHelper.getUserId(), 15
            )
            return@launch cacheList
        }, {
            if (limit != 0) {
                historyList.value = ArrayList(it.take(limit))
            } else {
                historyList.value = it
            }
        }, {
            LogUtil.log("获取做题历史记录出错了")
        })
    }

    fun getPaperHistoryData(
        paperId: String,
        isRefresh: Boolean
    ) {
        // A refresh restarts from page 0; otherwise the page after the last successful one is
        // requested.
        if (isRefresh) {
            currentPage = 0
        }
        val map = HashMap<String, String>()
        map["page"] = currentPage.toString()
        map["size"] = pageSize.toString()
        // An empty paperId sends no paper filter.
        if (paperId.isNotEmpty()) {
            map["paperId"] = paperId
        }
        launchRequest({
            apiService.listExamPaperHistories(
                AccountHelper.getUserId(), map
            )
        }, {
            // For example, a refresh returning 15 items sets hasMore and makes the next call ask
            // for page 1, while 7 items clear hasMore.
            currentPage++
            val uiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                hasMore = it.size == pageSize,
                listData = it
            )
            historyPageState.value = uiState
            // After a non-empty refresh, the historyList preview is reloaded from the per-paper
            // list.
            if (isRefresh && it.isNotEmpty()) {
                getPaperHistoryCache(paperId)
            }
        }, {
            // A failure publishes an empty list with hasMore false and leaves currentPage
            // unchanged.
            val uiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<ExamPaperHistory>(),
                hasMore = false
            )
            historyPageState.value = uiState
        }, {
            // On refresh with a non-null result, replaces the stored per-paper list with this
            // first page; later pages never touch it.
            if (null != it) {
                if (isRefresh) {
                    val historyCache = SolifyArrayList<ExamPaperHistory>(
                        "key_exam_paper_history" + paperId + AccountHelper.getUserId(), 15
                    )
                    // Clears the list by removing its own elements before the page is added.
                    historyCache.removeAll(historyCache)
                    if (it.isNotEmpty()) {
                        historyCache.addAll(it)
                    }
                }
            }
            return@launchRequest true
        })
    }

    fun getPaperHistoryExamQuestion(
        historyId: String
    ) {
        val map = hashMapOf("historyId" to historyId)
        // Loads the questions of one past attempt into paperReportResult.
        launchRequest({
            apiService.getExamQuestionHistory(
                AccountHelper.getUserId(), map
            )
        }, paperReportResult, loadingMessage = "正在加载试题，请稍后…")
    }

    /**
     * Reads a paper's answer-record list, whose key prefix differs from the history keys, and
     * publishes it.
     */
    fun getPaperRecordCache(paperId: String) {
        launch({
            val answerRecord = SolifyArrayList<ExamAnswerRecord>(
                "key_exam_answer_record" + paperId + AccountHelper.getUserId(), 1
            )
            return@launch answerRecord
        }, {
            answerRecords.value = it
        }, {
            LogUtil.log("获取做题记录出错了")
        })
    }

}
