/*
 * Runs one exam paper as a swipeable ViewPager of questions: it tracks answers, builds the answer
 * sheet, handles submitting and leaving, and saves the attempt as history. State is shared through
 * the activity-scoped ExamStartViewModel: questions, mode, durations, paper and the answer-sheet
 * cache. Detail actions come back through detailViewModel, and jumps between pages go through
 * appViewModel.answerEvent. In EXAM mode the paper runs in two parts: exerciseQuestions first,
 * then examQuestions once the first part is submitted or its countdown ends, each part with its
 * own timer and optional audio. The observers read pagerAdapter, so createExamStartPagerAdapter
 * must have assigned it before any of their events arrive.
 */
package com.zenlazo.learn.app.exam.start

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.player.PlayerManager
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToExamAnswerSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionImageViewer
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.weight.custom.CountDownTextView
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailCallbacks
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailObserver
import com.zenlazo.learn.app.exam.detail.ExamQuestionDetailViewModel
import com.zenlazo.learn.app.exam.detail.showQuestionSnackbar
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerGroup
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSheetSingle
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerState
import com.zenlazo.learn.app.exam.start.answer.ExamAnswerSubGroup
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamStartBinding
import navigation.nav
import app.util2.CommonUtils
import androidx.viewbinding.ViewBinding
import viewext.hide
import viewext.setOnClick
import viewext.show

/**
 * 考试题目列表
 *
 * @param <VM> ViewModel
 * @param <VB> ViewBinding
 */
open class ExamStartFragment<VM : BaseViewModel, VB : ViewBinding> :
    BannerFragment<ExamPaperHistoryViewModel, FragmentExamStartBinding>() {

    /**
     * Picks one of three exits. Outside ANSWER mode on pageIndex 0, it asks before leaving. A
     * paper whose objectId is empty is a random test that is never saved, so it gets its own
     * dialog. Everything else leaves at once, including any call made while the fragment is not
     * resumed.
     */
    fun exit() {
        if (isResumed && (examStartViewModel.mode != ExamPaperMode.ANSWER) && examStartViewModel.pageIndex == 0) {
            showMessage(
                "退出将在本地保存当前做题记录，考试模式中途退出会丢失考试进度，确认退出吗？",
                negativeButtonText = "继续做题",
                positiveButtonText = "退出",
                positiveAction = {
                    nav().navigateUp()
                }
            )
        } else {
            // A null paper or a null objectId makes this false, so such papers skip the
            // random-test dialog and navigate up directly.
            if (isResumed && examStartViewModel.paper?.objectId?.isEmpty() == true) {
                if (examStartViewModel.mode == ExamPaperMode.ANSWER) {
                    showMessage(
                        "随机测试记录不保存，确认退出吗？",
                        negativeButtonText = "继续做题",
                        positiveButtonText = "直接退出",
                        positiveAction = {
                            nav().navigateUp()
                        }
                    )
                } else {
                    // Outside ANSWER mode, the left button offers addPaperRandomError instead of
                    // leaving. Leaving then takes a second step: the right button, or the
                    // randomErrorResult observer on success.
                    showMessage(
                        "随机测试记录不保存，确认退出吗？",
                        negativeButtonText = "保存错题",
                        negativeAction = {
                            viewModel.addPaperRandomError(examStartViewModel.questions)
                        },
                        positiveButtonText = "直接退出",
                        positiveAction = {
                            nav().navigateUp()
                        }
                    )
                }
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Does nothing when paper is null. On success the addHistoryResult observer clears the answer
     * records and opens the result screen, so this call does not navigate by itself.
     */
    fun saveExamRecord() {
        examStartViewModel.paper?.apply {
            viewModel.addPaperHistory(this, examStartViewModel.questions, examStartViewModel.mode, examStartViewModel.startTime)
        }
    }

    /**
     * Held so that onDestroy can dismiss the collect-book snackbar that is still showing.
     */
    @JvmField
    var snackbar: Snackbar? = null

    /**
     * Becomes true once the second EXAM part (examQuestions) has been loaded into the pager. After
     * that, submitting or timing out saves the record instead of loading another part.
     */
    @JvmField
    var partialExamStarted = false

    /**
     * Activity-scoped, so the answer sheet screen and this fragment read the same questions and
     * questionCache.
     */
    val examStartViewModel: ExamStartViewModel by activityViewModels()
    private val detailViewModel: ExamQuestionDetailViewModel by viewModels()

    /**
     * Replaced by createExamStartPagerAdapter each time a part is loaded. Reading it before the
     * first call throws, because it is lateinit.
     */
    lateinit var pagerAdapter: ExamQuestionPagerAdapter

    /**
     * Every observer below is bound to the view lifecycle, so none of them fires once the view is
     * destroyed.
     */
    final override fun createObserver() {
        viewLifecycleOwner.run {
            // 监听题目详情操作事件
            ExamQuestionDetailObserver.createObserver(
                this,
                detailViewModel,
                collectAction = {
                    examStartViewModel.questions.firstOrNull { q -> q.objectId == it.id }?.apply {
                        // Copies the collect flags onto the question whose objectId matches the
                        // event id. With no match nothing is copied, but the pager is still
                        // refreshed.
                        collect = it.collect
                        collectDef = it.collectDef
                    }
                    LogUtil.log("collectAction $it.id")
                    pagerAdapter.notifyDataSetChanged()
                },
                noteAction = {
                    examStartViewModel.questions.firstOrNull { q -> q.objectId == it.id }?.apply {
                        // Same objectId lookup as collectAction, applied to the note text.
                        note = it.note
                    }
                    LogUtil.log("noteAction $it.id")
                    pagerAdapter.notifyDataSetChanged()
                },
                collectBookAction = {
                    _binding!!.viewPager.apply {
                        // Keeps the returned snackbar so that onDestroy can dismiss it.
                        snackbar = this@ExamStartFragment.showQuestionSnackbar(this, it)
                    }
                },
            )
            viewModel.addHistoryResult.observe(this) {
                parseState(it, { history ->
                    val records = examStartViewModel.answerRecords
                    if (records != null && records.isNotEmpty()) {
                        // Empties the answer records held in the shared view model once history is
                        // saved, then caches the history and opens the result screen with index 0.
                        records.removeAll(records)
                    }
                    viewModel.addPaperHistoryCache(history)
                    navToExamResult(0, history)
                }, { error ->
                    showToast(error.errorMsg)
                })
            }
            // Fires after the random-test wrong answers are saved from the exit dialog; this is
            // what leaves the screen on success.
            viewModel.randomErrorResult.observe(this) {
                parseState(it, {
                    nav().navigateUp()
                }, { error ->
                    showToast(error.errorMsg)
                })
            }

            appViewModel.previewImageUrl.observe(this) {
                navToExamQuestionImageViewer(it)
            }

            appViewModel.answerEvent.observe(this) {
                // Jumps ignore any page index outside the current part. The sub-index is applied
                // only when it falls inside the question's items. For example, index 3 with sIndex
                // 2 on a question with 4 items selects item 2 and moves to page 3.
                if (it.index >= 0 && it.index < pagerAdapter.questions.size) {
                    val question = pagerAdapter.questions[it.index]
                    if (question.items != null) {
                        if (it.sIndex in 0 until (question.items?.size ?: 0)) {
                            question.currentItem = it.sIndex
                        }
                    }
                    _binding!!.viewPager.setCurrentItem(it.index)
                    pagerAdapter.notifyDataSetChanged()
                }
            }

            // Reacts only in EXAM mode. IDLE and PAUSE both hide the audio progress, and ERROR
            // only shows a toast.
            PlayerManager.musicPlayer!!.playbackState.observe(this) {
                if (examStartViewModel.mode == ExamPaperMode.EXAM) {
                    when (it.state) {
                        "IDLE" -> {
                            // 听力播放完成
                            LogUtil.log("ExamStartFragment IDLE 听力播放完成")
                            _binding!!.progressAudio.hide()
                        }

                        "PAUSE" -> {
                            LogUtil.log("ExamStartFragment IDLE 听力播放完成")
                            _binding!!.progressAudio.hide()
                        }

                        "ERROR" -> {
                            showToast("听力播放失败")
                        }

                        "PLAYING" -> {
                        }
                    }
                }
            }

            // Replays a stored location through the same answerEvent path, so the observer above
            // moves the pager to that saved position.
            examStartViewModel.location?.let {
                appViewModel.answerEvent.setValue(it)
            }
        }
    }

    final override fun initView(savedInstanceState: Bundle?) {
        // Registered with this fragment as the lifecycle owner, so the system back press runs the
        // same exit checks as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exit()
            }
        })

        val binding = _binding!!

        binding.buttonBack.setOnClick {
            exit()
        }

        // 初始化ViewPager
        createExamStartPagerAdapter(
            if (examStartViewModel.mode == ExamPaperMode.EXAM) examStartViewModel.exerciseQuestions else examStartViewModel.questions,
            examStartViewModel.mode
        )

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                LogUtil.log("ExamStartFragment onPageSelected $position")
                // Outside EXAM mode, audio stops on every page change. In EXAM the recording runs
                // for the whole part.
                if (examStartViewModel.mode != ExamPaperMode.EXAM) {
                    PlayerManager.musicPlayer!!.stop()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        binding.buttonSheet.setOnClick {
            // 按大题类型、小题类型分组生成答题卡
            val questions = pagerAdapter.questions
            // Rebuilds the shared questionCache that the answer sheet screen reads. Consecutive
            // questions with the same cType share a group, and within a group a change of sType
            // opens a new section. For example, cTypes A,A,B with sTypes x,y,y give group A with
            // sections x and y, then group B with section y. A cType that reappears later, after
            // another one, opens a separate group.
            val answerGroups = examStartViewModel.questionCache
            answerGroups.clear()
            var cType: String? = ""
            var group = ExamAnswerGroup("", ArrayList())
            var answerItems = ArrayList<ExamAnswerSheetSingle>()
            var sType: String? = ""
            for (i in questions.indices) {
                val question = questions[i]
                if (cType != question.cType) {
                    group = ExamAnswerGroup(question.cType, ArrayList())
                    answerGroups.add(group)
                }
                cType = question.cType
                // The isEmpty check means a new group always gets a first section, even when its
                // sType equals the previous group's last one.
                if (group.sections.isEmpty() || sType != question.sType) {
                    answerItems = ArrayList()
                    group.sections.add(ExamAnswerSubGroup(question.sType, answerItems))
                }
                sType = question.sType
                // Types 1, 2 and 3 produce one sheet entry per item, carrying (question index,
                // item index). Every other type produces a single entry whose two indexes are both
                // i.
                if (question.type != 1 && question.type != 2 && question.type != 3) {
                    answerItems.add(
                        ExamAnswerSheetSingle(
                            question.originNo,
                            i,
                            i,
                            question.mode,
                            ExamStartViewModel.getAnswerState(question),
                            question.type
                        )
                    )
                } else {
                    val items = question.items
                    if (items != null) {
                        for (j in items.indices) {
                            val item = items[j]
                            answerItems.add(
                                ExamAnswerSheetSingle(
                                    item.originNo,
                                    i,
                                    j,
                                    question.mode,
                                    ExamStartViewModel.getAnswerState(item),
                                    question.type
                                )
                            )
                        }
                    }
                }
            }
            navToExamAnswerSheet()
        }

        binding.textSubmit.setOnClick {
            // 统计未作答的题目数
            var undone = 0
            // Types 3 and 4 are left out. Type 0 counts its own answer, and every other type
            // counts each item without an answer; a null item list adds nothing.
            for (question in pagerAdapter.questions) {
                if (question.type != 4 && question.type != 3) {
                    if (question.type == 0) {
                        if (question.answer.isNullOrEmpty()) {
                            undone++
                        }
                    } else {
                        question.items?.forEach { item ->
                            if (item.answer.isNullOrEmpty()) {
                                undone++
                            }
                        }
                    }
                }
            }
            val message = if (undone == 0) {
                // When everything is answered and a second EXAM part is still pending, the dialog
                // names that part by its first question: type 2 is listening, anything else is
                // writing, reading and so on.
                if (examStartViewModel.mode == ExamPaperMode.EXAM && examStartViewModel.examQuestions.isNotEmpty() && !partialExamStarted) {
                    "是否继续交卷进入${if (examStartViewModel.examQuestions[0].type == 2) "听力" else "写作、阅读等"}部分考试？"
                } else {
                    "是否继续交卷？"
                }
            } else {
                if (examStartViewModel.mode == ExamPaperMode.EXAM && examStartViewModel.examQuestions.isNotEmpty()) {
                    if (partialExamStarted) {
                        "有${undone}道题未完成，是否继续交卷？"
                    } else {
                        "有${undone}道题未完成，是否继续交卷进入${if (examStartViewModel.examQuestions[0].type == 2) "听力" else "写作、阅读等"}部分考试？"
                    }
                } else {
                    "有${undone}道题未完成，是否继续交卷？"
                }
            }

            showMessage(
                message,
                positiveButtonText = "交卷",
                positiveAction = {
                    if (examStartViewModel.mode == ExamPaperMode.EXAM) {
                        // Submitting the first EXAM part only swaps in examQuestions; nothing is
                        // saved until the second part is submitted.
                        if (examStartViewModel.examQuestions.isNotEmpty() && !partialExamStarted) {
                            partialExamStarted = true
                            createExamStartPagerAdapter(examStartViewModel.examQuestions, examStartViewModel.mode)
                        } else {
                            saveExamRecord()
                        }
                    } else {
                        saveExamRecord()
                    }
                },
                negativeButtonText = "取消"
            )
        }

        when (examStartViewModel.mode) {
            // ANSWER mode hides both the submit button and the done counter. EXERCISE mode on
            // pageIndex 1 hides only the submit button.
            ExamPaperMode.ANSWER -> {
                binding.textSubmit.hide()
                binding.textDoneAndAll.hide()
            }

            ExamPaperMode.EXERCISE -> {
                if (examStartViewModel.pageIndex == 1) {
                    binding.textSubmit.hide()
                    binding.textDoneAndAll.show()
                } else {
                    binding.textSubmit.show()
                    binding.textDoneAndAll.show()
                }
            }

            else -> {
                binding.textSubmit.show()
                binding.textDoneAndAll.show()
            }
        }
    }

    /**
     * Moves the pager to the next page with sub-index 0 and a DONE state. On the last page nothing
     * is sent: with 5 questions and currentItem 4, 5 < 5 is false.
     */
    fun sendNextAnswer(q: ExamQuestion) {
        if (_binding!!.viewPager.currentItem + 1 < pagerAdapter.questions.size) {
            appViewModel.answerEvent.setValue(
                ExamAnswerSheetSingle(
                    q.originNo,
                    _binding!!.viewPager.currentItem + 1,
                    0,
                    q.mode,
                    ExamAnswerState.DONE,
                    q.type
                )
            )
        }
    }

    /**
     * Creates a new adapter for data and attaches it to the pager. The first callback handles an
     * answer and the second handles clearing one. It then refreshes the counter and, in EXAM mode,
     * starts the timer and audio for this part.
     */
    fun createExamStartPagerAdapter(data: ArrayList<ExamQuestion>, mode: ExamPaperMode) {
        pagerAdapter = ExamQuestionPagerAdapter(
            data,
            ExamQuestionDetailCallbacks(this@ExamStartFragment, detailViewModel, { q, index ->
                if (q.mode == ExamPaperMode.EXAM || q.mode == ExamPaperMode.EXERCISE) {
                    if (q.type == 0) {
                        if (q.mode == ExamPaperMode.EXAM) {
                            sendNextAnswer(q)
                        }
                        // Type 0 answers are saved against the question with an empty item id. In
                        // EXAM mode the pager has already been asked to move to the next question.
                        examStartViewModel.saveAnswer(q.objectId, "", answer = q.answer ?: "")
                    } else if (q.type == 1 || q.type == 2) {
                        if (q.mode == ExamPaperMode.EXAM) {
                            LogUtil.log("当前二级Index = $index")
                            q.items?.let { items ->
                                if (index + 1 < items.size) {
                                    appViewModel.answerEvent.setValue(
                                        ExamAnswerSheetSingle(
                                            q.originNo,
                                            _binding!!.viewPager.currentItem,
                                            index + 1,
                                            q.mode,
                                            ExamAnswerState.DONE,
                                            q.type
                                        )
                                    )
                                } else {
                                    sendNextAnswer(q)
                                }
                            }
                        }
                        // The index guard keeps a stale or out-of-range item index from being
                        // saved.
                        if (index < (q.items?.size ?: 0)) {
                            examStartViewModel.saveAnswer(
                                q.objectId,
                                q.items?.get(index)?.objectId ?: "",
                                answer = q.items?.get(index)?.answer ?: ""
                            )
                        }
                    }
                }
                // Runs after every answer callback, in every mode, so the done/all counter stays
                // current.
                updateDoneCount()
            }, { q, index ->
                if (q.mode == ExamPaperMode.EXERCISE) {
                    if (q.type == 0) {
                        // Clearing is saved only in EXERCISE mode. For type 1 and 2 questions it
                        // also passes true and whether every item currently shows its right
                        // answer.
                        examStartViewModel.saveAnswer(q.objectId, "", answer = "")
                    } else if (q.type == 1 || q.type == 2) {
                        if (index < (q.items?.size ?: 0)) {
                            examStartViewModel.saveAnswer(
                                q.objectId,
                                q.items?.get(index)?.objectId ?: "",
                                true,
                                q.items?.all { it.showRightAnswer } == true,
                                ""
                            )
                        }
                    }
                }
            })
        )

        updateDoneCount()

        val binding = _binding!!
        binding.viewPager.adapter = pagerAdapter

        when (mode) {
            ExamPaperMode.EXAM -> {
                if (data.isNotEmpty()) {
                    // A part whose first question is type 2 counts as the audio part: it uses
                    // durations.second, while other parts use durations.first.
                    val isAudio = data[0].type == 2
                    val seconds =
                        if (isAudio) examStartViewModel.durations.second else examStartViewModel.durations.first
                    // With zero or negative seconds the countdown is hidden and has no listener,
                    // so that part has no time-out.
                    if (seconds > 0) {
                        binding.textCountdown.show()
                        binding.textCountdown.startCountDown(seconds)
                        binding.textCountdown.listener = ExamCountDownListener()

                        if (isAudio) {
                            binding.progressAudio.hide()
                            examStartViewModel.paper?.let {
                                if (!it.audio.isNullOrEmpty()) {
                                    // Plays the paper's audio through its CDN URL at full volume.
                                    // The progress bar is shown only when there is audio to play.
                                    PlayerManager.musicPlayer!!.play(CommonUtils.toCdnUrl(it.audio))
                                    PlayerManager.musicPlayer!!.setVolume(1f)
                                    binding.progressAudio.show()
                                } else {
                                    binding.progressAudio.hide()
                                }
                            }
                        } else {
                            // A non-audio part stops any playback left over from an earlier part.
                            PlayerManager.musicPlayer!!.stop()
                            binding.progressAudio.hide()
                        }
                    } else {
                        binding.textCountdown.hide()
                        binding.textCountdown.listener = null
                    }
                } else {
                    binding.progressAudio.hide()
                    binding.textCountdown.hide()
                }
            }

            else -> {
                binding.progressAudio.hide()
                binding.textCountdown.hide()
            }
        }
    }

    /**
     * Dismisses the snackbar, then stops and releases the shared music player, so the player is
     * not left running after this screen is gone.
     */
    final override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
        PlayerManager.musicPlayer!!.stop()
        PlayerManager.musicPlayer!!.release()
    }

    /**
     * Time of the running exam part is up: hands the part in as the submit button's "交卷" does.
     */
    inner class ExamCountDownListener : CountDownTextView.OnFinishListener {
        override fun onFinish() {
            // The countdown can finish after the view is gone; in that case the binding is null
            // and nothing is done.
            if (_binding == null) return
            showToast("考试时间到")
            // Unlike the submit button there is no dialog: the first part switches at once, and
            // otherwise the record is saved.
            if (examStartViewModel.examQuestions.isNotEmpty() && !partialExamStarted) {
                partialExamStarted = true
                createExamStartPagerAdapter(examStartViewModel.examQuestions, examStartViewModel.mode)
            } else {
                saveExamRecord()
            }
        }
    }

    /**
     * Counts the same questions as the submit check, for the part that is currently loaded. For
     * example, an answered type 0 question plus a type 1 question with 3 items, 1 of them
     * answered, shows "2/4".
     */
    fun updateDoneCount() {
        // 统计已作答数与总题数
        var done = 0
        var all = 0
        for (question in pagerAdapter.questions) {
            if (question.type != 4 && question.type != 3) {
                if (question.type == 0) {
                    all++
                    if (!question.answer.isNullOrEmpty()) {
                        done++
                    }
                } else {
                    question.items?.forEach { item ->
                        all++
                        if (!item.answer.isNullOrEmpty()) {
                            done++
                        }
                    }
                }
            }
        }
        _binding!!.textDoneAndAll.setText("$done/$all")
    }


}
