/*
 * Runs the exam home screen: a daily question card with up to four answer options, a list of exam
 * paper history, and buttons that open the other exam screens. Data reaches the view through three
 * LiveData observers registered in createObserver: the daily question result, the history list,
 * and the user info. The user info observer fetches history again when the user is logged in.
 * onViewReady and onResume load history from the cache, and refresh reloads the daily question
 * and, when logged in, the history. A Balloon popup on the level label offers two levels; picking
 * one saves it, updates the label and reloads the daily question.
 */
package com.zenlazo.learn.app.exam

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToExamPaperHistory
import com.zenlazo.learn.app.common.ext.navToExamPaperRandomTest
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamQuestionErrorBook
import com.zenlazo.learn.app.common.ext.navToExamQuestionNote
import com.zenlazo.learn.app.common.ext.navToExamQuestionSearch
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBook
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryAdapter
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.utils.AppUtils.Companion.setHtmlText
import navigation.navigateAction
import viewext.gone
import viewext.invisible
import viewext.setOnClick
import viewext.visible
import com.skydoves.balloon.showAlignLeft
import viewext.themeColor

/**
 * viewModel and binding come from BannerFragment, and createObserver, onViewReady, initView and
 * refresh are overrides of its hooks.
 */
class ExamFragment : BannerFragment<ExamViewModel, FragmentExamBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * onResume resets it every time this screen returns.
     */
    private val startViewModel by activityViewModels<ExamStartViewModel>()
    /**
     * Starts with an empty list; the history observer fills it through setList, and the item click
     * handler reads its data by position.
     */
    val historyListAdapter by lazy {
        ExamPaperHistoryAdapter(arrayListOf(), R.layout.item_exam_history)
    }
    /**
     * Scoped to this fragment; historyList is filled from the cache in onViewReady and onResume,
     * and from getPaperHistoryData on user info changes and on refresh.
     */
    private val historyViewModel by viewModels<ExamPaperHistoryViewModel>()
    /**
     * Null until the first tap on the level label builds it; later taps reuse the same popup.
     */
    private var levelPopup: Balloon? = null

    override fun createObserver() {
        // On success the question is stored in currentQuestion, which the daily card's click
        // handler later opens.
        viewModel.questionLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                viewModel.currentQuestion = it
                binding.textLevel.text = it.level
                // An empty source means the question has no options: the option block is hidden
                // and the title may take six lines instead of two.
                if (it.source.isNotEmpty()) {
                    // Options are newline-separated lines. For example, "a\nb\nc" fills slots 1 to
                    // 3, and slot 4 becomes invisible; a fifth line or more is never shown because
                    // the loop stops at index 3.
                    val options = it.source.split("\n")
                    for (i in 0 until 4) {
                        if (options.size > i) {
                            val text = options[i]
                            when (i) {
                                0 -> {
                                    binding.layoutQuestionOption1.visible()
                                    binding.textQuestionOption1.setHtmlText(text)
                                    binding.textQuestionOptionOrder1.text = when (it.level) {
                                        "TOPIK I", "TOPIK II" -> {
                                            when (i) {
                                                0 -> "①"
                                                1 -> "②"
                                                2 -> "③"
                                                3 -> "④"
                                                else -> ""
                                            }
                                        }
                                        else -> {
                                            when (i) {
                                                0 -> "A"
                                                1 -> "B"
                                                2 -> "C"
                                                3 -> "D"
                                                else -> ""
                                            }
                                        }
                                    }
                                }
                                1 -> {
                                    binding.layoutQuestionOption2.visible()
                                    binding.textQuestionOption2.setHtmlText(text)
                                    // Same labelling as slot 1 with i equal to 1, giving ② or B.
                                    binding.textQuestionOptionOrder2.text = when (it.level) {
                                        "TOPIK I", "TOPIK II" -> {
                                            when (i) {
                                                0 -> "①"
                                                1 -> "②"
                                                2 -> "③"
                                                3 -> "④"
                                                else -> ""
                                            }
                                        }
                                        else -> {
                                            when (i) {
                                                0 -> "A"
                                                1 -> "B"
                                                2 -> "C"
                                                3 -> "D"
                                                else -> ""
                                            }
                                        }
                                    }
                                }
                                2 -> {
                                    binding.layoutQuestionOption3.visible()
                                    binding.textQuestionOption3.setHtmlText(text)
                                    // Same labelling with i equal to 2, giving ③ or C.
                                    binding.textQuestionOptionOrder3.text = when (it.level) {
                                        "TOPIK I", "TOPIK II" -> {
                                            when (i) {
                                                0 -> "①"
                                                1 -> "②"
                                                2 -> "③"
                                                3 -> "④"
                                                else -> ""
                                            }
                                        }
                                        else -> {
                                            when (i) {
                                                0 -> "A"
                                                1 -> "B"
                                                2 -> "C"
                                                3 -> "D"
                                                else -> ""
                                            }
                                        }
                                    }
                                }
                                3 -> {
                                    binding.layoutQuestionOption4.visible()
                                    binding.textQuestionOption4.setHtmlText(text)
                                    // Same labelling with i equal to 3, giving ④ or D.
                                    binding.textQuestionOptionOrder4.text = when (it.level) {
                                        "TOPIK I", "TOPIK II" -> {
                                            when (i) {
                                                0 -> "①"
                                                1 -> "②"
                                                2 -> "③"
                                                3 -> "④"
                                                else -> ""
                                            }
                                        }
                                        else -> {
                                            when (i) {
                                                0 -> "A"
                                                1 -> "B"
                                                2 -> "C"
                                                3 -> "D"
                                                else -> ""
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Unused slots are made invisible rather than gone, so they keep their
                            // space and the filled slots do not shift.
                            when (i) {
                                0 -> binding.layoutQuestionOption1.invisible()
                                1 -> binding.layoutQuestionOption2.invisible()
                                2 -> binding.layoutQuestionOption3.invisible()
                                3 -> binding.layoutQuestionOption4.invisible()
                            }
                        }
                    }
                    binding.layoutQuestionOptions.visible()
                    binding.textQuestionTitle.maxLines = 2
                } else {
                    binding.layoutQuestionOptions.gone()
                    binding.textQuestionTitle.maxLines = 6
                }
                // The title is set in both branches, after maxLines has been chosen for the
                // with-options or without-options layout.
                binding.textQuestionTitle.setHtmlText(it.content)
            }, {
            })
        }

        historyViewModel.historyList.observe(viewLifecycleOwner) {
            LogUtil.log("paperHistoryCacheData收到值 ${it.size}")
            // An empty history hides the list and its "more" link and shows the add-exam prompt
            // instead; a non-empty one does the reverse.
            if (it.isEmpty()) {
                binding.layoutExamHistoryMore.gone()
                binding.recyclerExamHistory.gone()
                binding.layoutAddExam.visible()
            } else {
                binding.layoutExamHistoryMore.visible()
                binding.recyclerExamHistory.visible()
                binding.layoutAddExam.gone()
                historyListAdapter.setList(it)
            }
        }

        appViewModel.userInfo.observe(viewLifecycleOwner) {
            LogUtil.log("exam fragment createObserver 收到用户信息")
            // Each userInfo emission fetches history from the network only when the user is logged
            // in; otherwise the cached list stays as it is.
            if (AccountHelper.isLoggedIn()) {
                historyViewModel.getPaperHistoryData("", true)
            }
        }
    }

    override fun onViewReady() {
        // Runs on view setup: the daily question comes from viewModel's cache method and history
        // from the cache, before any network refresh.
        viewModel.examQuestionDailyCache()
        historyViewModel.getPaperHistoryCache("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutSearch.setOnClick {
            navToExamQuestionSearch()
        }

        binding.textLevel.setOnClick {
            // The popup is built lazily on the first tap, so its two click handlers are attached
            // only once.
            if (levelPopup == null) {
                val builder = Balloon.Builder(requireContext())
                builder.setLayout(R.layout.layout_level_select)
                builder.setIsVisibleArrow(true)
                builder.setArrowOrientation(ArrowOrientation.RIGHT)
                // The popup is 36% of the screen width, and its arrow points right toward the
                // label it is shown beside.
                builder.setWidthRatio(0.36f)
                builder.setDismissWhenTouchOutside(true)
                builder.setFocusable(true)
                // A second tap on the label while the popup is open dismisses it instead of
                // showing it again.
                builder.setDismissWhenShowAgain(true)
                builder.setBackgroundColor(context!!.themeColor(android.R.attr.windowBackground))
                builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                // Binding the popup to viewLifecycleOwner lets the Balloon library dismiss it when
                // the view is destroyed.
                builder.setLifecycleOwner(viewLifecycleOwner)
                val balloon = builder.build()
                levelPopup = balloon
                // text_level_n5 selects "TOPIK I" and text_level_n4 selects "TOPIK II"; both go
                // through applyLevel.
                balloon.getContentView().findViewById<View>(R.id.text_level_n5).setOnClick {
                    applyLevel("TOPIK I")
                }
                balloon.getContentView().findViewById<View>(R.id.text_level_n4).setOnClick {
                    applyLevel("TOPIK II")
                }
            }
            // The popup is placed to the left of the label.
            binding.textLevel.showAlignLeft(levelPopup!!)
        }

        binding.layoutPaper.setOnClick {
            // The add-exam prompt uses the same navigation action.
            findNavController().navigateAction(R.id.action_mainFragment_to_examPaperCategoryFragment)
        }

        binding.layoutCollect.setOnClick {
            navToExamQuestionUserBook()
        }

        binding.layoutError.setOnClick {
            navToExamQuestionErrorBook()
        }

        binding.layoutRandom.setOnClick {
            navToExamPaperRandomTest()
        }

        binding.layoutAddExam.setOnClick {
            findNavController().navigateAction(R.id.action_mainFragment_to_examPaperCategoryFragment)
        }

        binding.layoutAddReading.setOnClick {
            findNavController().navigateAction(R.id.action_mainFragment_to_readingFragment)
        }

        binding.layoutDaily.setOnClick {
            // Does nothing until a question result has succeeded and set currentQuestion.
            viewModel.currentQuestion?.run {
                navToExamQuestionDetail(this, 0)
            }
        }

        binding.layoutExamHistoryMore.setOnClick {
            navToExamPaperHistory("")
        }

        // Uses a vertical list. The spacing added below converts 12dp to pixels with the system
        // density and rounds by adding 0.5 before truncating; for example, density 2.75 gives 33 +
        // 0.5 = 33.5, which becomes 33 px.
        binding.recyclerExamHistory.setupRecyclerView(
            LinearLayoutManager(context),
            historyListAdapter
        )
        // 12dp spacing between history items
        binding.recyclerExamHistory.addItemDecoration(
            SpaceItemDecoration((12f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        // The click position indexes the adapter's current data, so it matches the list last
        // passed to setList.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            navToExamResult(1, historyListAdapter.data[position])
        }

        binding.layoutNote.setOnClick {
            navToExamQuestionNote()
        }
    }

    override fun refresh() {
        // Reloads the daily question and, when the user is logged in, fetches history from the
        // network; when logged out, only the question is reloaded.
        viewModel.loadDailyQuestion()
        if (AccountHelper.isLoggedIn()) {
            historyViewModel.getPaperHistoryData("", true)
        }
    }

    override fun onResume() {
        // Reloads cached history every time the screen resumes, so history changes made on other
        // screens appear on return, and resets the shared start model.
        super.onResume()
        historyViewModel.getPaperHistoryCache("")
        startViewModel.reset()
    }

    /**
     * Saves the level with put under key_exam_daily_level, sets the label directly without waiting
     * for a new question, reloads the daily question, and then closes the popup.
     */
    private fun applyLevel(level: String) {
        val preferences = sp("shared_file_config_all_2")
        preferences.put("key_exam_daily_level", level)
        binding.textLevel.text = level
        viewModel.loadDailyQuestion()
        // levelPopup is already built whenever this runs, because applyLevel is only called from
        // the popup's own views.
        levelPopup?.run {
            dismiss()
        }
    }
}
