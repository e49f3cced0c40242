package com.zenlazo.learn.app.word

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.dao.StudyRecordDao
import app.database.dao.WordDao
import app.database.dao.WordDao2
import app.state.UiState
import app.utils.AppUtils
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.dict.common.DWord
import dates.todayStartTime
import com.zenlazo.learn.app.word.common.ReciteResult
import com.zenlazo.learn.app.word.common.ReviewResult
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.VoiceReviewResult
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.app.word.common.WordListState
import com.zenlazo.learn.app.word.common.WordReciteMoreStore
import com.zenlazo.learn.app.word.common.WordSelect
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.base.viewmodel.EventLiveData
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.word.common.RecitePlan
import kotlinx.coroutines.launch

/**
 * The word study state shared by the word screens (activity scope): the current plan's words
 * sorted into today's lists (tupleLiveData), the words handed to a study screen (wordListResult,
 * details loaded into wordListState) and the results of saving a word's study state. The words
 * live in the local Word table (wordDao2), their details in the DWord table (wordDao).
 */
class WordViewModel : BaseViewModel() {

    val tupleLiveData = MutableLiveData<WordTuple>()

    val listStateLiveData = EventLiveData<WordListState>()

    lateinit var wordListResult: WordListResult

    var pendingWordList: WordListResult? = null

    val wordListState = EventLiveData<UiState<WordListResult>>()

    val reciteResult = EventLiveData<ReciteResult>()

    val reciteEasyResult = EventLiveData<ReciteResult>()

    val deleteState = EventLiveData<ReciteResult>()

    val quickVoiceReviewResult = EventLiveData<VoiceReviewResult>()

    val reviewCorrectResult = EventLiveData<ReviewResult>()

    val reviewEasyResult = EventLiveData<ReviewResult>()

    val reviewErrorResult = EventLiveData<ReviewResult>()

    val normalReviewErrorResult = EventLiveData<ReviewResult>()

    /** Words of the dictionary table offered as wrong options in choice reviews; read by load(). */
    private val wordSelects = ArrayList<WordSelect>()

    val wordDao: WordDao get() = AppDatabase.getInstance().wordDao()

    val wordDao2: WordDao2 get() = AppDatabase.getInstance().wordDao2()

    private val studyRecordDao: StudyRecordDao get() = AppDatabase.getInstance().studyRecordDao()

    /** Reads the current plan's words and posts them, sorted, to tupleLiveData. */
    fun load() {
        viewModelScope.launch {
            val tuple = runCatching { loadTuple() }.getOrElse {
                LogUtil.log("单词数据加载失败 ${it.message}")
                WordTuple(isSuccess = false)
            }
            if (wordSelects.isEmpty()) {
                runCatching { wordDao.getWordSelects() }.onSuccess { wordSelects.addAll(it) }
            }
            tupleLiveData.value = tuple
        }
    }

    /** The pick list the choice reviews draw their wrong options from. */
    fun getPlayOption(): List<WordSelect> = wordSelects

    /** Review screen: saves a right answer in the review area reviewType, posted to reviewCorrectResult. */
    fun reviewCorrect(reviewType: Int, review: WordReview, isSelectedError: Boolean) {
        viewModelScope.launch { NormalReviewCorrectTask(review.word, isSelectedError, this@WordViewModel, reviewType, review).run() }
    }

    /** Review screen: saves a wrong answer (errorWordId = the option picked), posted to normalReviewErrorResult. */
    fun reviewError(reviewType: Int, review: WordReview, errorWordId: String) {
        viewModelScope.launch { normalReviewError(review.word, review, reviewType, errorWordId) }
    }

    /** Review screen: marks the word easy, posted to reviewEasyResult. */
    fun reviewEasy(reviewType: Int, review: WordReview) {
        viewModelScope.launch { NormalReviewEasyTask(review.word, this@WordViewModel, reviewType, review).run() }
    }

    /** Recite screen: saves a right answer of its review round, posted to reviewCorrectResult. */
    fun showReview(review: WordReview, isSelectedError: Boolean) {
        viewModelScope.launch { reviewCorrect(review.word, isSelectedError, this@WordViewModel, review) }
    }

    /** Recite screen: saves a wrong answer of its review round, posted to reviewErrorResult. */
    fun submitReviewError(review: WordReview, errorWordId: String) {
        viewModelScope.launch { reviewError(review.word, this@WordViewModel, review, errorWordId) }
    }

    /** Recite screen: marks a word of its review round easy, posted to reviewEasyResult. */
    fun submitReviewEasy(review: WordReview) {
        viewModelScope.launch { reviewEasy(review.word, this@WordViewModel, review) }
    }

    /** Recite screen: the new word is studied, posted to reciteResult. */
    fun submitCorrect(word: Word) {
        viewModelScope.launch { recite(word) }
    }

    /** Recite screen: the new word is marked easy, posted to reciteEasyResult. */
    fun submitEasy(word: Word) {
        viewModelScope.launch { reciteEasy(word) }
    }

    private suspend fun loadTuple(): WordTuple {
        var plan = RecitePlanStore.loadPlan()
        var words = wordDao2.findByPlanId(plan.objectId).sortedBy { it.no }
        // A plan whose words the local table lacks (new, switched to, learned elsewhere, or grown by
        // added words) gets them, with their study state, from the server's plan being learned;
        // the words already here keep theirs.
        if ((words.isEmpty() || plan.totalWordNum > words.size) && AccountHelper.isLoggedIn()) {
            apiService.getRecitePlanLearning(AccountHelper.getUserId()).responseData?.let { data ->
                data.plan?.let { RecitePlanStore.savePlan(it) }
                val here = words.map { it.objectId }.toSet()
                data.words?.let { all -> wordDao2.insertAll(ArrayList(all.filter { it.objectId !in here })) }
                plan = RecitePlanStore.loadPlan()
                words = wordDao2.findByPlanId(plan.objectId).sortedBy { it.no }
            }
        }
        if (plan.objectId.isEmpty()) {
            return WordTuple(isEmpty = true)
        }
        val todayStart = todayStartTime()
        val notLearnList = words.filter { it.startTime <= 0 && it.easy == 0 }.toMutableList()
        val learnedList = words.filter { it.startTime > 0 && it.easy == 0 }.toMutableList()
        val todayRecitedNum = words.count { it.startTime >= todayStart }
        val more = WordReciteMoreStore.loadWordReciteMore()
        // Today's new words: the plan's daily number plus today's extra, less those already begun today.
        val todayLeft = plan.dailyWordNum + more.moreNum - todayRecitedNum
        val todayReciteList = notLearnList.take(if (todayLeft > 0) todayLeft else 0).toMutableList()
        val daily = if (plan.dailyWordNum > 0) plan.dailyWordNum else 1
        // The review ratio (复习比例): today's review list holds at most ratio × the plan's daily new words; 100 (不限) means all due words.
        val ratio = sp().getInt("key_review_ratio", 100)
        val todayReviewList = learnedList.filter { isDueForReview(it, todayStart) }.take(if (ratio == 100) Int.MAX_VALUE else ratio * daily).toMutableList()

        fun total() = learnedList.toMutableList()
        fun notReviewed(flag: Int) = learnedList.filter { !AppUtils.hasFlag(it.review, flag) }.toMutableList()
        return WordTuple(
            isSuccess = true,
            isEmpty = words.isEmpty(),
            isTodayComplete = todayReciteList.isEmpty() && todayReviewList.isEmpty(),
            isComplete = notLearnList.isEmpty(),
            name = plan.name,
            cover = plan.cover,
            totalNum = words.size,
            totalRecitedNum = words.count { it.startTime > 0 || it.easy == 1 },
            currentDailyNum = plan.dailyWordNum,
            currentDays = (notLearnList.size + daily - 1) / daily,
            todayRecitedNum = todayRecitedNum,
            todayReviewedNum = learnedList.count { it.endTime >= todayStart },
            todayReciteList = todayReciteList,
            todayReviewList = todayReviewList,
            notLearnList = notLearnList,
            learnedList = learnedList,
            easyList = words.filter { it.easy == 1 }.toMutableList(),
            errorList = words.filter { it.errorTimes > 0 }.toMutableList(),
            errorReviewList = words.filter { it.errorTimes - it.errorReviewTimes > 0 }.toMutableList(),
            memoryCardTotalReviewList = total(), memoryCardReviewList = notReviewed(1),
            quickVoiceTotalReviewList = total(), quickVoiceReviewList = notReviewed(2),
            multiTestTotalReviewList = total(), multiTestReviewList = notReviewed(4),
            englishXuanyiTotalReviewList = total(), englishXuanyiReviewList = notReviewed(8),
            chineseXuanciTotalReviewList = total(), chineseXuanciReviewList = notReviewed(16),
            reserveOneTotalReviewList = total(), reserveOneReviewList = notReviewed(32),
            reserveTwoTotalReviewList = total(), reserveTwoReviewList = notReviewed(64),
            voiceXuanyiTotalReviewList = total(), voiceXuanyiReviewList = notReviewed(128),
            wordCombineTotalReviewList = total(), wordCombineReviewList = notReviewed(256),
            wordSpellTotalReviewList = total(), wordSpellReviewList = notReviewed(512),
            blankSpellTotalReviewList = total(), blankSpellReviewList = notReviewed(1024),
            blankReadTotalReviewList = total(), blankReadReviewList = notReviewed(2048),
            wordCheckTotalReviewList = total(), wordCheckReviewList = notReviewed(4096),
        )
    }

    /**
     * A learned word is due when its interval has passed since it was last studied (endTime, or
     * startTime before its first review) and it was not studied today: 1, 2, 4, 7, 15, then 30
     * days as its familiarity grows.
     */
    private fun isDueForReview(word: Word, todayStart: Long): Boolean {
        val last = if (word.endTime > 0) word.endTime else word.startTime
        if (last >= todayStart) return false
        val days = REVIEW_DAYS[word.familiarity.coerceIn(0, REVIEW_DAYS.size - 1)]
        return last + days * DAY < todayStart + DAY
    }

    /** Starts a new round of the review area reviewType: its bit is cleared on every word of reviewList. */
    fun reset(reviewType: Int, reviewList: List<Word>, notify: Boolean, autoJump: Boolean) {
        viewModelScope.launch {
            val result = runCatching {
                val words = reviewList.map { word ->
                    word.copy().apply {
                        objectId = word.objectId
                        sync = false
                        AppUtils.clearReviewFlag(this, reviewType)
                    }
                }
                wordDao2.updateList(words)
                words
            }
            result.onSuccess { words ->
                reviewList.forEachIndexed { index, word ->
                    word.review = words[index].review
                    word.sync = false
                }
                if (notify) listStateLiveData.value = WordListState(true, reviewType, reviewList, "", autoJump)
            }.onFailure {
                if (notify) listStateLiveData.value = WordListState(false, reviewType, emptyList(), "重置失败", autoJump)
            }
        }
    }

    /** Loads the details of wordListResult's words, then posts them to wordListState. */
    fun getWordListByOperate(isNeedDelay: Boolean) {
        viewModelScope.launch { getWordWithDetail(isNeedDelay) }
    }

    /** Sets each word's dWord to the detail whose objectId is the word's wordId. */
    fun mergeWords(words: List<Word>, details: List<DWord>) {
        val map = details.associateBy { it.objectId }
        for (word in words) {
            map[word.wordId]?.let { word.dWord = it }
        }
    }

    fun clearPendingResult(result: WordListResult?) {
        pendingWordList = result
    }

    /**
     * Keeps today's study record (new and reviewed words) in the local table, then uploads the
     * records not yet uploaded when a user is logged in.
     */
    fun autoUploadStudyRecord() {
        val tuple = tupleLiveData.value ?: return
        if (!tuple.isSuccess || tuple.isEmpty) return
        viewModelScope.launch {
            runCatching {
                val today = todayStartTime()
                val record = studyRecordDao.findByStudyTime(today)
                if (record == null) {
                    studyRecordDao.insert(StudyRecord(today, 0, tuple.todayRecitedNum, tuple.todayReviewedNum,
                        if (tuple.isTodayComplete) 1 else 0, false).apply { objectId = today.toString() })
                } else if (record.recitedNum != tuple.todayRecitedNum || record.reviewedNum != tuple.todayReviewedNum) {
                    record.recitedNum = tuple.todayRecitedNum
                    record.reviewedNum = tuple.todayReviewedNum
                    record.complete = if (tuple.isTodayComplete) 1 else 0
                    record.sync = false
                    studyRecordDao.update(record)
                }
                if (!AccountHelper.isLoggedIn()) return@runCatching
                for (r in studyRecordDao.getAll().filter { !it.sync }) {
                    val params = HashMap<String, String>()
                    params["studyTime"] = r.studyTime.toString()
                    params["duration"] = r.duration.toString()
                    params["recitedNum"] = r.recitedNum.toString()
                    params["reviewedNum"] = r.reviewedNum.toString()
                    params["complete"] = r.complete.toString()
                    if (apiService.updateStudyRecord(AccountHelper.getUserId(), params).isSuccess()) {
                        r.sync = true
                        studyRecordDao.update(r)
                    }
                }
            }.onFailure {
                LogUtil.log("学习记录上传失败 ${it.message}")
            }
        }
    }

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private val REVIEW_DAYS = longArrayOf(1, 2, 4, 7, 15, 30)
    }

    val uploadLearnRecordsResult = EventLiveData<UiState<Any?>>()

    val downloadLearnRecordsResult = EventLiveData<UiState<RecitePlan>>()

    val reciteAllState = EventLiveData<UiState<RecitePlan>>()

    /** Sends plan [planId]'s study records to the server. */
    fun uploadLearnRecords(planId: String) {
        launchRequest({ apiService.uploadRecitePlanSync(AccountHelper.getUserId(), mapOf("recitePlanId" to planId)) },
            uploadLearnRecordsResult)
    }

    /** Fetches plan [planId]'s study records from the server. */
    fun downloadLearnRecords(planId: String) {
        launchRequest({ apiService.downloadRecitePlanSync(AccountHelper.getUserId(), mapOf("recitePlanId" to planId)) },
            downloadLearnRecordsResult)
    }

    /** Marks every word of plan [planId] learned on the server. */
    fun learnAllWords(planId: String) {
        launchRequest({ apiService.reciteAllPlan(AccountHelper.getUserId(), mapOf("recitePlanId" to planId)) },
            reciteAllState)
    }

    val clearWordCacheResult = EventLiveData<Boolean>()

    /** Empties the cached word details (the DWord table); posts whether it worked. */
    fun clearWordCache() {
        viewModelScope.launch {
            clearWordCacheResult.value = runCatching { wordDao.clearAll() }.isSuccess
        }
    }
}
