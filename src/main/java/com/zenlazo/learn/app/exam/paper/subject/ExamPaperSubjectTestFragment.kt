/*
 * Shows an exam paper's parts, lets the user choose which parts to include and a mode, then starts
 * the exam. initView reads the paper from the arguments, marks every part selected, and adds one
 * SubjectItemHolder row per part; toggling a row changes that part's selected flag and calls
 * updateTotals again. The start button sends the selected part indices to ExamPaperViewModel, and
 * the questionLiveData observer passes the result, the paper and the current paperMode to
 * navToExamStart. History rows and the delete-record link follow ExamPaperHistoryViewModel, which
 * is reloaded by the paper's objectId in onViewReady and on every onResume.
 */
package com.zenlazo.learn.app.exam.paper.subject

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamPaperHistory
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToExamStart
import com.zenlazo.learn.app.common.ext.setupRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.weight.custom.SwitchView3
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryAdapter
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.paper.ExamPaperViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamPaperSubjectTestBinding
import viewext.setOnClick
import viewext.gone
import viewext.visible
import com.zenlazo.learn.app.common.ext.colorSpan
import viewext.themeColor
import navigation.nav

/**
 * <pre>
 *     desc   : 考试 选择部分用户考试主界面
 * </pre>
 */
class ExamPaperSubjectTestFragment : BannerFragment<ExamPaperViewModel, FragmentExamPaperSubjectTestBinding>() {

    /**
     * Set only in initView from the arguments; the selected flags of its items are changed in
     * place by the part rows.
     */
    var paper: ExamPaper? = null
    /**
     * Starts as EXAM and changes only through the mode switch; it is read when questions arrive,
     * not when start is pressed.
     */
    private var paperMode: ExamPaperMode = ExamPaperMode.EXAM

    val historyListAdapter by lazy {
        ExamPaperHistoryAdapter(mutableListOf(), R.layout.item_exam_history)
    }

    /**
     * Activity-scoped, so the same instance outlives this fragment and is handed to
     * navToExamStart.
     */
    private val startViewModel: ExamStartViewModel by activityViewModels()

    private val historyViewModel: ExamPaperHistoryViewModel by viewModels()

    override fun createObserver() {
        // On success, navigation happens only when paper is set; on failure the error message is
        // shown as a toast.
        viewModel.questionLiveData.observe(viewLifecycleOwner) { state ->
            parseState(state, { questionList ->
                LogUtil.log("questionListData 收到数据 题目数量 ${questionList?.size}")
                paper?.let {
                    navToExamStart(startViewModel, it, paperMode, questionList)
                }
            }, { data ->
                showFragmentToast(data.errorMsg)
            })
        }

        historyViewModel.historyList.observe(viewLifecycleOwner) {
            LogUtil.log("subject test paperHistoryCacheData收到值 ${it.size}")
            // An empty history list hides the whole history section, not just the list.
            if (it.isEmpty()) {
                binding.layoutHistory.gone()
            } else {
                binding.layoutHistory.visible()
                historyListAdapter.setList(it)
            }
        }

        historyViewModel.answerRecords.observe(viewLifecycleOwner) {
            LogUtil.log("subject test paperAnswerRecordData 收到值 ${it.size}")
            // With no answer records there is nothing to clear, so the delete link is hidden.
            if (it.size <= 0) {
                binding.textDeleteRecord.gone()
            } else {
                binding.textDeleteRecord.visible()
            }
        }
    }

    override fun onViewReady() {
        historyViewModel.getPaperHistoryCache(paper?.objectId ?: "")
    }

    override fun initView(bundle: Bundle?) {
        arguments?.let {
            // Any value that is not an ExamPaper leaves paper null, which closes the screen below.
            val data = it.getSerializable("bundle_key_exam_paper")
            if (data is ExamPaper) {
                paper = data
            }
        }
        // Returning here skips all binding setup, so the screen never shows without a paper.
        if (paper == null) {
            findNavController().navigateUp()
            return
        }

        paper?.let { data ->
            data.items.forEach { test ->
                test.selected = true
            }
            binding.toolbar.setupToolbar(titleStr = data.title, clickAction = {
                nav().navigateUp()
            })

            updateTotals(data.items)

            "共分为${data.items.size}个部分".also {
                binding.textSubjectTest.text = it
            }

            data.items.forEach {
                val item = SubjectItemHolder(binding.layoutSubjectTest.context, it, object : SubjectItemListener {
                    override val owner: Any
                        get() = this@ExamPaperSubjectTestFragment

                    // The flag is written back to the shared item, so the totals and the start
                    // button see the change.
                    override fun onItemSelectStatusChange(isSelected: Boolean, test: ExamPaperSubjectTest) {
                        test.selected = isSelected
                        paper?.let { current -> updateTotals(current.items) }
                    }
                })
                binding.layoutSubjectTest.addView(item.root)
            }

            binding.buttonStart.setOnClick {
                val selectList = StringBuilder()
                // Example with three parts where 0 and 2 are selected: "0;" then "0;2". With 0 and
                // 1 selected the result is "0;1;".
                data.items.forEachIndexed { index, test ->
                    if (test.selected) {
                        selectList.append(index)
                        if (index < data.items.size - 1) {
                            selectList.append(";")
                        }
                    }
                }
                // Strips a trailing separator left when the last selected part is not the final
                // part, so "0;1;" becomes "0;1".
                if (selectList.endsWith(";")) selectList.deleteCharAt(selectList.length - 1)
                // With no part selected, no request is made.
                if (selectList.isEmpty()) {
                    showFragmentToast("请选择题目")
                } else {
                    viewModel.getExamQuestionList(paper?.objectId ?: "", selectList.toString())
                }
            }

            binding.textDeleteRecord.setOnClick {
                showMessage(message = "是否清除当前试卷做题记录？", negativeButtonText = "取消", positiveAction = {
                    historyViewModel.deletePaperRecordCache(paper?.objectId ?: "")
                })
            }

            binding.switchPaperMode.setOnTabClickListener(object : SwitchView3.OnTabClickListener {
                // Tabs only set paperMode and the button label; nothing is loaded until start is
                // pressed.
                override fun onExamTab() {
                    paperMode = ExamPaperMode.EXAM
                    binding.buttonStart.text = "开始考试"
                }

                override fun onAnswerTab() {
                    paperMode = ExamPaperMode.ANSWER
                    binding.buttonStart.text = "开始看解析"
                }

                override fun onExerciseTab() {
                    paperMode = ExamPaperMode.EXERCISE
                    binding.buttonStart.text = "开始刷题"
                }
            })

            // The tip is shown only for titles containing "TOPIK II"; for others the text is set
            // but the view stays hidden.
            if (data.title.contains("TOPIK II")) {
                binding.textTips.visible()
                binding.textTips.text = "*填空/写作题无需作答，不判分也不计分"
            } else {
                binding.textTips.gone()
                binding.textTips.text = "*主观题无需作答，不判分也不计分"
            }
        }

        binding.textExamHistoryMore.setOnClick {
            navToExamPaperHistory(paper?.objectId ?: "")
        }

        binding.recyclerExamHistory.setupRecyclerView(
            manager = LinearLayoutManager(context),
            bindAdapter = historyListAdapter
        )
        // 12dp converted to pixels
        val space = (12f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // At a density of 2.0 the spacing is (24 + 0.5).toInt() = 24 px; the density comes from
        // the system display metrics.
        binding.recyclerExamHistory.addItemDecoration(SpaceItemDecoration(space, false))
        // Tapping a history row opens the result screen with that row's entry.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            navToExamResult(1, historyListAdapter.getItem(position))
        }
    }

    override fun refresh() {
        // Pull-to-refresh reloads history data for the paper, passing true as the second argument.
        historyViewModel.getPaperHistoryData(paper?.objectId ?: "", true)
    }

    /**
     * 更新总分及考试时间等
     */
    fun updateTotals(items: List<ExamPaperSubjectTest>) {
        // Sums only the selected parts. Example: selected scores 40.5 and 30 give 70.5, shown as
        // 70 because toInt truncates.
        var totalScore = 0f
        var totalDuration = 0
        items.forEach {
            if (it.selected) {
                totalScore += it.score
                totalDuration += it.duration
            }
        }

        // The range 0..4 colours the start of the duration label with the theme's
        // colorPrimaryDark; the score label uses 0..2.
        colorSpan(
            "考试时长 ${totalDuration}分钟",
            0..4,
            binding.textTotalDuration.context.themeColor(R.attr.colorPrimaryDark)
        ).let {
            binding.textTotalDuration.text = it
        }

        colorSpan(
            "总分 ${totalScore.toInt()}分",
            0..2,
            binding.textTotalScore.context.themeColor(R.attr.colorPrimaryDark)
        ).let {
            binding.textTotalScore.text = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the history section and the delete link after
        // returning from an exam or the history screen.
        historyViewModel.getPaperHistoryCache(paper?.objectId ?: "")
        historyViewModel.getPaperRecordCache(paper?.objectId ?: "")
    }
}
