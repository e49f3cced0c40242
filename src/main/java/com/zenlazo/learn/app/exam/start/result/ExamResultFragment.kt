/*
 * Shows the analysis report for a finished exam paper and opens the answer review from it.
 * initView reads the source flag and a serialized ExamPaperHistory from the arguments, and fills
 * the header, time, per-section rows, accuracy and level from that history. When the screen is
 * reached straight from answering, it also builds a report from the activity-scoped
 * ExamStartViewModel. The review buttons reuse that cached report, or else fetch one by the
 * history's objectId and open the review when the observer receives it. The shared start view
 * model is reset when the fragment is destroyed.
 */
package com.zenlazo.learn.app.exam.start.result

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import ui.base.BannerFragment
import viewext.onSingleClick
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToExamAnswer
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamPaperSubjectTest
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryViewModel
import com.zenlazo.learn.app.exam.start.ExamStartViewModel
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentExamResultBinding
import com.zenlazo.learn.databinding.LayoutExamResultItemBinding
import app.player.PlayerManager
import app.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.zenlazo.learn.app.common.ext.sizeSpan
import com.zenlazo.learn.app.common.ext.appendColored
import viewext.themeColor

/**
 * 答题结果页，分析报告
 *
 */
class ExamResultFragment : BannerFragment<ExamPaperHistoryViewModel, FragmentExamResultBinding>() {

    /**
     * 0 正常从答题页过来
     */
    private var sourceFrom: Int = 0
    /**
     * Activity-scoped, so it shares paper and questions with the answer screens; it supplies the
     * report here and is loaded again for review.
     */
    private val startViewModel by activityViewModels<ExamStartViewModel>()
    /**
     * When null, the header stays unfilled and the fetch fallback in setReviewMode does nothing.
     */
    private var history: ExamPaperHistory? = null
    /**
     * Set by setReviewMode before any review opens; openAnswerReview reads it, including when the
     * report arrives later through the observer.
     */
    private var wrongMode: Boolean = false

    companion object {
        /**
         * With a cached report the review opens at once. Otherwise a fetch is started, and the
         * paperReportResult observer opens the review with the mode stored here. Without a report
         * or a history, the click has no effect.
         */
        fun setReviewMode(fragment: ExamResultFragment, errorMode: Boolean) {
            fragment.wrongMode = errorMode
            fragment.viewModel.paperReport?.let {
                fragment.openAnswerReview(it)
                return@setReviewMode
            }
            fragment.history?.let {
                fragment.viewModel.getPaperHistoryExamQuestion(it.objectId)
            }
        }
    }

    override fun createObserver() {
        /**
         * 考试报告
         */
        viewModel.paperReportResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { result ->
                viewModel.paperReport = result
                // An item is marked selected when the decimal text of its index occurs anywhere in
                // history.subject; the cast assumes each such item is an ExamPaperSubjectTest.
                for (i in 0 until result.paper.items.size) {
                    if (history?.subject?.contains(i.toString()) == true) {
                        val item = result.paper.items[i]
                        (item as ExamPaperSubjectTest).selected = true
                    }
                }
                // The report is cached first, so later button clicks open the review without
                // fetching again.
                openAnswerReview(result)
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }
        // Keeps the cached report's collect flags current, so a review opened later shows them;
        // failed events and a missing report are ignored.
        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            LogUtil.logD("考试报告页收到收藏通知")
            if (it.isSuccess) {
                viewModel.paperReport?.list?.let { itList ->
                    for (question in itList) {
                        // Only the first question with the event's id is updated.
                        if (question.objectId != it.id) continue
                        question.collect = it.collect
                        question.collectDef = it.collectDef
                        break
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // 0 is also the default when the key is absent, so missing arguments are treated as
            // coming from the answer page.
            sourceFrom = it.getInt("bundle_key_from", 0)
            history = it.getSerializable("bundle_key_history") as ExamPaperHistory?
        }
        // The questions go into a new list, so the report does not share the start view model's
        // list object. A null paper leaves the report null, and review then falls back to fetching
        // via the history.
        if (sourceFrom == 0) {
            startViewModel.markAnswerMode()
            val report: ExamPaperReport? = startViewModel.paper?.let {
                val questions = ArrayList<ExamQuestion>()
                questions.addAll(startViewModel.questions)
                ExamPaperReport(it, questions)
            }
            viewModel.paperReport = report
        }
        // Back and the toolbar arrow share this rule: when resumed and coming from the answer
        // page, pop back to mainFragment and keep it; otherwise navigate up one step.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isResumed && sourceFrom == 0) {
                    NavHostFragment.findNavController(this@ExamResultFragment).popBackStack(R.id.mainFragment, false)
                } else {
                    NavHostFragment.findNavController(this@ExamResultFragment).navigateUp()
                }
            }
        })

        binding.apply {
            toolbar.setNavigationClickListener {
                if (isResumed && sourceFrom == 0) {
                    NavHostFragment.findNavController(this@ExamResultFragment).popBackStack(R.id.mainFragment, false)
                } else {
                    NavHostFragment.findNavController(this@ExamResultFragment).navigateUp()
                }
            }

            buttonAnswer.onSingleClick { setReviewMode(this@ExamResultFragment, false) }
            buttonWrong.onSingleClick { setReviewMode(this@ExamResultFragment, true) }

            history?.also { itHistory ->
                textTitle.text = itHistory.title
                textSubtitle.text = itHistory.subtitle
                textScore.text = AppUtils.formatFloat(itHistory.score)

                // Times are in seconds (see the *1000 below). For 3725: hours 1, minutes 2,
                // seconds 5 gives "1小时2分5秒". For 3605 the zero minutes are left out: "1小时5秒".
                val timeDiff: Long = itHistory.endTime - itHistory.startTime
                val hours: Long = timeDiff / 3600
                val remainder: Long = timeDiff % 3600
                val minutes: Long = remainder / 60
                val seconds: Long = timeDiff % 60

                val result = StringBuilder()
                if(hours > 0){
                    result.append(hours).append("小时")
                }
                if(minutes > 0){
                    result.append(minutes).append("分")
                }
                result.append(seconds).append("秒")
                textRealTime.text = "用时：${result}"

                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                // endTime is converted from seconds to milliseconds for Date.
                val net_time = itHistory.endTime * 1000
                val net_time_str = sdf.format(Date(net_time))
                textEndTime.text = "交卷时间：${net_time_str}"

                if (itHistory.pass) {
                    imagePassFail.setImageResource(R.drawable.ic_exam_pass)
                } else {
                    imagePassFail.setImageResource(R.drawable.ic_exam_fail)
                }
                var totalNum = 0
                var correctNum = 0
                var errorNum = 0
                var score = 0f
                // Each section adds its maximum score and counts to the totals and appends one
                // inflated row to layoutHistoryItem; a null items list leaves all totals at zero.
                itHistory.items?.forEach { item ->
                    score += item.score
                    item.passScore
                    totalNum += item.num
                    errorNum += item.errorNum
                    correctNum += item.correctNum

                    val itemContext = layoutHistoryItem.context
                    val itemBinding = LayoutExamResultItemBinding.inflate(LayoutInflater.from(itemContext), null, false)
                    val root = itemBinding.root

                    itemBinding.textTitle.apply {
                        append(item.title)
                        val subTitle = "  共${item.num}小题"
                        append(sizeSpan(subTitle, 0..subTitle.length, 0.7f))
                    }
                    itemBinding.textCorrectNum.text = "答对：${item.correctNum}"
                    itemBinding.textErrorNum.text = "答错：${item.errorNum}"
                    // Unanswered is whatever is neither right nor wrong, e.g. 20 - 3 - 15 = 2.
                    itemBinding.textNotDoNum.text = "未答：${item.num - item.errorNum - item.correctNum}"
                    itemBinding.textScore.apply {
                        val userScore = AppUtils.formatFloat(item.userScore)
                        append(sizeSpan(userScore, 0..userScore.length, 1.3f))
                        append("/${item.score}分")
                    }
                    // Percent of the section's maximum, e.g. 30 of 50 gives 60; a zero maximum
                    // gives 0 instead of dividing by zero.
                    itemBinding.progressBar.progress = ((if(item.score > 0f) item.userScore / item.score else 0f) * 100).toInt()
                    layoutHistoryItem.addView(root)
                }
                // This is the sum of the sections' maximum scores, not the user's score.
                textTotalScore.text = "总分：${score}"
                progressScore.progress = itHistory.score / itHistory.totalScore

                // Only answered questions count: 15 right and 5 wrong gives 0.75, shown as "75%".
                // With nothing answered the result is 0 and no division happens.
                val accuracy = if(errorNum + correctNum > 0) (correctNum.toFloat() / (errorNum + correctNum).toFloat()) else 0f
                progressAccuracy.progress = accuracy
                textAccuracy.text = buildString {
                    append((accuracy * 100).toInt())
                    append('%')
                }
                textTotalNum.text = totalNum.toString()
                textCorrectNum.text = correctNum.toString()
                textErrorNum.text = errorNum.toString()

                // context!! throws if the fragment is detached when this runs.
                val colorLevelPass = context!!.themeColor(R.attr.colorPrimary)

                // A negative level means the paper was incomplete, and 0 means the pass mark was
                // missed. A positive level is shown in the theme's primary colour.
                if(itHistory.level < 0){
                    textLevel.text = "评级：完整试卷才可获得评级"
                }else if(itHistory.level == 0){
                    textLevel.text = "评级：分数不达标，未获评级"
                }else{
                    // TOPIK II titles get a note that fill-in and writing scores are not counted.
                    val extraText = if(itHistory.title.contains("TOPIK II")){
                        "(未计算填空/写作分数)"
                    }else{
                        ""
                    }
                    textLevel.apply {
                        text = "评级："
                        appendColored("等级${itHistory.level}", colorLevelPass)
                        append(extraText)
                    }
                }
                textLevel.onSingleClick {
                    val info = "等级3：120~149分\n" +
                            "等级4：150~189分\n" +
                            "等级5：190~229分\n" +
                            "等级6：230~300分"
                    val info2 = "等级1：80~139分\n等级2：140~200分"
                    // The same title check as above selects which table of score bands is shown.
                    val info_final = if(itHistory.title.contains("TOPIK II")) info else info2

                    showMessage(info_final, "TOPIK等级", cancelable = true)
                }
            }
        }
    }

    /**
     * Starts a review with all questions, or only the wrong ones when wrongMode is set. The list
     * is loaded into the shared start view model in ANSWER mode before navigating.
     */
    private fun openAnswerReview(report: ExamPaperReport) {
        val list = if (wrongMode) {
            val list = ArrayList<ExamQuestion>()
            // Reads viewModel.paperReport; every caller has set this to the same report it passes
            // in.
            viewModel.paperReport?.list?.forEach { question ->
                if (!question.answer.isNullOrEmpty() && question.rightAnswer != question.answer) {
                    list.add(question)
                }
                //子问题错题
                if (!question.items.isNullOrEmpty()) {
                    val tempList = ArrayList<ExamQuestionItem>()
                    question.items!!.forEach { child ->
                        if (!child.answer.isNullOrEmpty() && child.rightAnswer != child.answer) {
                            tempList.add(child)
                        }
                    }
                    if (tempList.isNotEmpty()) {
                        // copy() carries only primary-constructor values, so the body fields below
                        // are copied by hand. A new body field on ExamQuestion would have to be
                        // added here as well.
                        val wrongQuestion = question.copy(items = tempList)
                        wrongQuestion.objectId = question.objectId
                        wrongQuestion.originNo = question.originNo
                        wrongQuestion.title = question.title
                        wrongQuestion.image = question.image
                        wrongQuestion.rightAnswer = question.rightAnswer
                        wrongQuestion.score = question.score
                        wrongQuestion.analysis = question.analysis
                        wrongQuestion.analysisOk = question.analysisOk
                        wrongQuestion.answer = question.answer
                        wrongQuestion.level = question.level
                        wrongQuestion.showOriginNo = question.showOriginNo
                        wrongQuestion.showRightAnswer = question.showRightAnswer
                        wrongQuestion.currentSelectedOption = question.currentSelectedOption
                        wrongQuestion.mode = question.mode
                        wrongQuestion.errorTimes = question.errorTimes
                        list.add(wrongQuestion)
                    }
                }
            }
            list
        } else {
            report.list
        }
        // An empty list stops before loading or navigating, in either mode.
        if (list.isEmpty()) {
            showFragmentToast("没有错题")
            return
        }
        startViewModel.loadPaper(
            report.paper,
            ExamPaperMode.ANSWER,
            ArrayList<ExamQuestion>().apply { addAll(list) },
            1
        )
        navToExamAnswer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared paper state once the report screen is gone, so the next paper starts
        // fresh.
        startViewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        // The result screen plays nothing itself: audio left over from the paper is paused.
        PlayerManager.musicPlayer?.pause()
    }
}
