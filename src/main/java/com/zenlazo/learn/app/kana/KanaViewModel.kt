package com.zenlazo.learn.app.kana

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.dao.KanaDao
import app.state.UiState
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaReciteMoreStore
import com.zenlazo.learn.app.kana.common.KanaLoadItem
import com.zenlazo.learn.app.kana.common.KanaResult
import com.zenlazo.learn.app.kana.review.KanaReview
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.common.NormalReviewEvent
import com.zenlazo.learn.app.kana.common.QuickVoiceReviewEvent
import com.zenlazo.learn.app.kana.common.ReciteEvent
import com.zenlazo.learn.app.kana.common.ReviewAutoResetEvent
import com.zenlazo.learn.app.kana.common.ReviewResult
import com.zenlazo.learn.app.kana.utils.isReviewed
import dates.todayStartTime
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.network.AppException
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import kotlinx.coroutines.launch

/**
 * Activity-scoped state of the kana screens: the plan snapshot (tupleLiveData) built from the
 * local kana table, and the results of the writes done by the KanaViewModel*.kt extensions.
 */
class KanaViewModel : BaseViewModel() {

    val tupleLiveData = MutableLiveData<KanaTuple>()

    val kanaLiveData = MutableLiveData<KanaResult>()
    val reviewCorrectLiveData = MutableLiveData<ReviewResult>()
    val reviewEasyLiveData = MutableLiveData<ReviewResult>()
    val normalReviewResult = MutableLiveData<NormalReviewEvent>()
    val quickVoiceResult = MutableLiveData<QuickVoiceReviewEvent>()
    val reciteResult = MutableLiveData<ReciteEvent>()
    val autoResetResult = MutableLiveData<ReviewAutoResetEvent>()
    val resetPlanState = MutableLiveData<UiState<Any?>>()

    /** Review screen: the next batch of questions. */
    val loadResult = MutableLiveData<KanaLoadItem>()

    /** Collect toggles (see KanaViewModelCollect.kt): the kana with its new collect mark. */
    val collectEvent = MutableLiveData<KanaResult>()

    /** Detail screen: the kana read by loadKana. */
    val kanaState = MutableLiveData<UiState<Kana>>()

    /** Every kana, for the wrong options of the choice questions. */
    fun getEnterResults(): List<Kana> = tupleLiveData.value?.allKanaList ?: emptyList()

    /**
     * Gives the kana of totalList still due for reviewType. When the round is done (none due), the
     * round restarts: the reviewType bit is cleared on all of them and the whole list is due again.
     * Without notify (the round's end: the last card, quick voice without loop) nothing is given
     * and the round's marks stay; the next round starts when the screen opens again.
     */
    fun loadKanaReviews(reviewType: Int, totalList: List<Kana>, notify: Boolean) {
        if (!notify) return
        viewModelScope.launch {
            var due = totalList.filter { !it.isReviewed(reviewType) }
            if (due.isEmpty() && totalList.isNotEmpty()) {
                reviewAutoReset(totalList.toMutableList(), reviewType, notify)
                due = totalList.filter { !it.isReviewed(reviewType) }
            }
            loadResult.value = if (due.isEmpty()) {
                KanaLoadItem(reviewType, false, message = "没有可以复习的假名")
            } else {
                KanaLoadItem(reviewType, true, due)
            }
        }
    }

    /** A right answer; isRetrying tells that the kana was answered wrong first. */
    fun submitAnswer(reviewType: Int, review: KanaReview, isRetrying: Boolean) {
        viewModelScope.launch { normalReviewCorrect(review.kana, isRetrying, reviewType, review) }
    }

    /** A wrong answer: the kana's error count grows. */
    fun retryAnswer(reviewType: Int, review: KanaReview) {
        viewModelScope.launch { normalReviewError(review.kana, review, reviewType) }
    }

    fun markEasy(reviewType: Int, review: KanaReview) {
        viewModelScope.launch { normalReviewEasy(review.kana, reviewType, review) }
    }

    /** Collects a kana that is not collected and uncollects one that is. */
    fun collect(kana: Kana) {
        viewModelScope.launch { toggleCollect(kana) }
    }

    fun collectKana(kana: Kana) = collect(kana)

    /** Uncollects a collected kana; any other kana is left as it is. */
    fun cancelCollect(kana: Kana) {
        if (kana.collect == 1) collect(kana)
    }

    /** Memory cards: a card swiped away counts as reviewed, a rewound card as not reviewed. */
    fun markLearned(kana: Kana) {
        viewModelScope.launch { memoryCardReview(kana) }
    }

    fun markUnlearned(kana: Kana) {
        viewModelScope.launch { memoryCardUnReview(kana) }
    }

    /** Quick voice review: the kana just played counts as reviewed (reviewType 2). */
    fun markCurrent(kana: Kana) {
        viewModelScope.launch { quickVoiceReview(kana, 2) }
    }

    /** Recite screen: the kana is learned today; the result goes to reciteResult. */
    fun nextKana(kana: Kana) {
        viewModelScope.launch { recite(kana) }
    }

    /** Easy list: takes the easy mark off; the result goes to kanaLiveData. */
    fun newEdit(kana: Kana) {
        viewModelScope.launch { listKanaUnEasy(kana) }
    }

    /** Kana lists: marks the kana easy, so reviews skip it; the result goes to kanaLiveData. */
    fun markEasy(kana: Kana) {
        viewModelScope.launch {
            runCatching {
                kana.copy().also { target ->
                    target.objectId = kana.objectId
                    target.easy = 1
                    dao().delete(target)
                }
            }.onSuccess {
                kana.easy = it.easy
                kanaLiveData.value = KanaResult(true, kana, "")
            }.onFailure {
                kanaLiveData.value = KanaResult(false, kana, "设置简单出错了")
            }
        }
    }

    /** Plays the kana's sound. */
    fun play(kana: Kana) = PhonicsVoicePlayer().requireKana(kana)

    /** Detail screen: finds the kana by its hiragana in the kana table; the result goes to kanaState. */
    fun loadKana(hira: String) {
        viewModelScope.launch {
            val kana = runCatching { dao().getAll().firstOrNull { it.hiragana == hira } }.getOrNull()
            kanaState.value = if (kana != null) UiState.Success(kana)
            else UiState.Error(AppException(0, "数据加载错误，请重试"))
        }
    }

    fun dao(): KanaDao = AppDatabase.getInstance().kanaDao()

    fun kanaDao(): KanaDao = dao()

    /** Reads the kana table and posts the plan snapshot; a failed read posts defaultTuple(false). */
    fun getKanaTupleData() {
        viewModelScope.launch {
            val tuple = runCatching { buildTuple(dao().getAll()) }.getOrElse { defaultTuple(false) }
            tupleLiveData.value = tuple
        }
    }

    /** Clears every kana's progress (see KanaViewModelResetPlan.kt); the result goes to resetPlanState. */
    fun resetPlan() {
        val tuple = tupleLiveData.value ?: return
        viewModelScope.launch { resetPlan(tuple) }
    }

    private fun buildTuple(all: List<Kana>): KanaTuple {
        val sorted = all.sortedBy { it.no }
        val today = todayStartTime()
        val learned = sorted.filter { it.startTime > 0L }
        val notLearned = sorted.filter { it.startTime <= 0L }
        val todayRecitedNum = learned.count { it.startTime >= today }
        // Daily plan (key_kana_plan_daily_num + user id, 5 when unset) plus today's extra amount.
        val dailyNum = sp("shared_file_config_all_2").getInt("key_kana_plan_daily_num" + AccountHelper.getUserId(), 5)
        val more = KanaReciteMoreStore.load()
        // The daily part counts today's recitals outside the extra amount; the extra part what is
        // left of it (KanaReciteMoreStore.load gives an empty record on another day).
        val planLeft = (dailyNum - (todayRecitedNum - more.moreRecitedNum)).coerceAtLeast(0)
        val reciteLeft = planLeft + (more.moreNum - more.moreRecitedNum).coerceAtLeast(0)
        // Kana that reviews ask: learned and not marked easy.
        val reviewable = learned.filter { it.easy == 0 }
        val beforeToday = reviewable.filter { it.startTime < today }
        val tuple = KanaTuple(
            isSuccess = true,
            allKanaList = sorted.toMutableList(),
            notLearnList = notLearned.toMutableList(),
            todayReciteList = notLearned.take(reciteLeft).toMutableList(),
            todayReviewList = beforeToday.filter { !it.isReviewed(MEMORY_CARD) }.toMutableList(),
            todayRecitedNum = todayRecitedNum,
            todayReviewedNum = beforeToday.count { it.isReviewed(MEMORY_CARD) },
            totalRecitedNum = learned.size,
            errorList = learned.filter { it.errorTimes > it.errorReviewTimes }.toMutableList(),
            collectList = sorted.filter { it.collect == 1 }.toMutableList(),
            learnedList = reviewable.toMutableList(),
            easyList = learned.filter { it.easy != 0 }.toMutableList(),
        )
        tuple.isComplete = sorted.isNotEmpty() && notLearned.isEmpty()
        tuple.isTodayComplete = tuple.todayReciteList.isEmpty() && tuple.todayReviewList.isEmpty()
        // The review modes ask every learned kana when the sheet's review scope is on, else only
        // today's review (those learned before today).
        val scope = if (sp("shared_file_config_all_2").getBoolean("key_kana_plan_review_all", false)) reviewable else beforeToday
        fun total() = scope.toMutableList()
        fun due(type: Int) = scope.filter { !it.isReviewed(type) }.toMutableList()
        tuple.apply {
            memoryCardTotalReviewList = total(); memoryCardReviewList = due(1)
            quickVoiceTotalReviewList = total(); quickVoiceReviewList = due(2)
            voiceChoiceHiraTotalReviewList = total(); voiceChoiceHiraReviewList = due(4)
            voiceChoiceKataTotalReviewList = total(); voiceChoiceKataReviewList = due(8)
            voiceChoiceRomajiTotalReviewList = total(); voiceChoiceRomajiReviewList = due(16)
            hiraChoiceVoiceTotalReviewList = total(); hiraChoiceVoiceReviewList = due(32)
            kataChoiceVoiceTotalReviewList = total(); kataChoiceVoiceReviewList = due(64)
            romajiChoiceVoiceTotalReviewList = total(); romajiChoiceVoiceReviewList = due(128)
            hiraChoiceKataTotalReviewList = total(); hiraChoiceKataReviewList = due(256)
            hiraChoiceRomajiTotalReviewList = total(); hiraChoiceRomajiReviewList = due(512)
            kataChoiceHiraTotalReviewList = total(); kataChoiceHiraReviewList = due(1024)
            kataChoiceRomajiTotalReviewList = total(); kataChoiceRomajiReviewList = due(2048)
            romajiChoiceHiraTotalReviewList = total(); romajiChoiceHiraReviewList = due(4096)
            romajiChoiceKataTotalReviewList = total(); romajiChoiceKataReviewList = due(8192)
            voiceHwrHiraTotalReviewList = total(); voiceHwrHiraReviewList = due(16384)
            voiceHwrKataTotalReviewList = total(); voiceHwrKataReviewList = due(32768)
            hiraHwrKataTotalReviewList = total(); hiraHwrKataReviewList = due(65536)
            kataHwrHiraTotalReviewList = total(); kataHwrHiraReviewList = due(131072)
            romajiHwrHiraTotalReviewList = total(); romajiHwrHiraReviewList = due(262144)
            romajiHwrKataTotalReviewList = total(); romajiHwrKataReviewList = due(524288)
            multiTestTotalReviewList = total(); multiTestReviewList = due(1048576)
        }
        return tuple
    }

    companion object {
        /** reviewType of the memory cards; today's review list is the kana not yet carded today. */
        const val MEMORY_CARD = 1

        /** An empty snapshot: what a logged-out user sees (success) or a failed read gives. */
        fun defaultTuple(success: Boolean): KanaTuple =
            KanaTuple(isSuccess = success, message = if (success) "" else "数据初始化错误")
    }
}
