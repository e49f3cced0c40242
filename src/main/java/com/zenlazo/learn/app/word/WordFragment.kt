/*
 * Drives the word-study home screen, which shows the current plan, today's new and review counts,
 * and the per-mode review counters, and starts study sessions from them. Every tap that needs data
 * goes through checkData, which routes to reload, plan selection or the requested action depending
 * on the latest tuple in the activity-scoped WordViewModel. refresh sets the loading flag and asks
 * the view model to load. The tupleLiveData observer then clears the flag, picks one of four
 * screen states, and may replay a deferred study start. Study sessions are started by storing a
 * WordListResult on the shared view model and then navigating to the word detail loading screen,
 * so that screen reads whatever was stored last.
 */
package com.zenlazo.learn.app.word

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.palette.graphics.Palette
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToCalendarReview
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToPlanEdit
import com.zenlazo.learn.app.common.ext.navToPlanList
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordList
import com.zenlazo.learn.app.common.ext.navToWordbookCategory
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.app.word.common.WordReciteMore
import com.zenlazo.learn.app.word.common.WordReciteMoreStore
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentHomeBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import dates.todayStartTime
import androidx.core.graphics.drawable.toBitmap
import ui.base.BannerFragment
import viewext.setOnClick
import viewext.gone
import viewext.invisible
import viewext.visible
import com.zenlazo.learn.app.common.ext.appendColored
import com.skydoves.balloon.showAlignTop
import viewext.themeColor

/**
 * Binds FragmentHomeBinding and reloads word data every time the fragment resumes. The generic
 * view model is BaseViewModel, and the real data lives in viewModel10.
 */
class WordFragment : BannerFragment<BaseViewModel, FragmentHomeBinding>() {

    /**
     * True from refresh() until the next tupleLiveData emission is handled. It blocks overlapping
     * loads and makes checkData reject taps while data is stale.
     */
    var loading = false
    /**
     * Set by reciteMore so that the next successful unfinished-plan result starts a study session
     * automatically. It is cleared only in that observer branch, so it stays set through error,
     * empty or completed results.
     */
    var pendingRecite = false
    /**
     * Activity-scoped, so the same instance and its wordListResult are shared with the other
     * fragments of the activity that navigation leads to.
     */
    val viewModel10 by activityViewModels<WordViewModel>()
    /**
     * Holds the transferType of the last review tile tapped, not the bit value passed to
     * reviewAutoReset. The reset observer reuses it when it builds the WordListResult.
     */
    var reviewType = 0

    /**
     * Wires every click handler and restores the expand state of the review section. Most handlers
     * wrap their action in checkData, so they do nothing useful until a successful, non-empty
     * tuple has loaded.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.textReciteNum.paint.isFakeBoldText = true
        binding.textReviewNum.paint.isFakeBoldText = true
        binding.textReviewTitle.paint.isFakeBoldText = true

        binding.layoutSearch.setOnClick {
            navToDictSearch()
        }

        binding.textReload.setOnClick {
            refresh()
        }

        binding.viewAddPlan.setOnClick {
            navToWordbookCategory()
        }

        binding.buttonErrorChangePlan.setOnClick {
            navToWordbookCategory()
        }

        binding.buttonPlanEdit.setOnClick {
            checkData {
                navToPlanEdit()
            }
        }

        binding.buttonPlanList.setOnClick {
            checkData {
                navToPlanList()
            }
        }

        binding.imageCover.setOnClick {
            checkData {
                navToWordList()
            }
        }

        binding.layoutWordList.setOnClick {
            checkData {
                navToWordList()
            }
        }

        binding.buttonRecite.setOnClick {
            checkData {
                // Does nothing when no tuple has been emitted yet. It also does nothing when both
                // of today's lists are empty.
                viewModel10.tupleLiveData.value?.let {
                    if (it.todayReciteList.isNotEmpty() || it.todayReviewList.isNotEmpty()) {
                        val words: MutableList<Word> = mutableListOf()
                        if (it.todayReciteList.isNotEmpty()) {
                            // take caps each list at 20, so one session holds at most 40 words.
                            // For example, 35 new words and 8 review words give 20 + 8 = 28.
                            words.addAll(it.todayReciteList.take(if (it.todayReciteList.size > 20) 20 else it.todayReciteList.size))
                        }
                        if (it.todayReviewList.isNotEmpty()) {
                            words.addAll(it.todayReviewList.take(if (it.todayReviewList.size > 20) 20 else it.todayReviewList.size))
                        }
                        // Type 0 marks a normal study session. The detail screen reads this field
                        // after navigation, so it must be set before navToWordDetailLoading.
                        viewModel10.wordListResult = WordListResult(0, words, true)
                        navToWordDetailLoading()
                    }
                }
            }
        }
        binding.buttonReciteContinue.setOnClick {
            checkData {
                viewModel10.tupleLiveData.value?.let {
                    // Extra learning is offered only once today's new and review lists are both
                    // used up and unlearned words remain. In every other case the toast below is
                    // shown.
                    if (it.todayReciteList.isEmpty() && it.todayReviewList.isEmpty() && it.notLearnList.isNotEmpty()) {
                        val notLearnList = it.notLearnList
                        // 可选的加量学习个数
                        val list = ArrayList<Int>()
                        // Builds the size options. For example, 4 unlearned words give [4] and
                        // start at once. 12 give [5, 12]. 18 give [5, 15, 18]. 40 give [5, 15,
                        // 25], so the largest option never exceeds 25.
                        if (notLearnList.size <= 5) {
                            list.add(notLearnList.size)
                        } else if (notLearnList.size in 6..15) {
                            list.add(5)
                            list.add(notLearnList.size)
                        } else {
                            list.add(5)
                            list.add(15)
                            list.add(if (notLearnList.size > 25) 25 else notLearnList.size)
                        }
                        if (list.size == 1) {
                            reciteMore(list[0])
                        } else {
                            // 显示选择
                            val builder = Balloon.Builder(requireContext())
                            builder.setLayout(R.layout.layout_more_plan)
                            builder.setIsVisibleArrow(true)
                            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
                            builder.setArrowPosition(0.5f)
                            builder.setDismissWhenTouchOutside(true)
                            builder.setFocusable(true)
                            builder.setDismissWhenShowAgain(true)
                            // context!! assumes the fragment is attached, which holds while its
                            // own click handlers run.
                            builder.setBackgroundColor(context!!.themeColor(R.attr.windowBackgroundColor))
                            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                            builder.setLifecycleOwner(viewLifecycleOwner)
                            val balloon = builder.build()
                            val contentView = balloon.getContentView()
                            val button1 = contentView.findViewById<ColorButton>(R.id.buttonMore1)
                            val button2 = contentView.findViewById<ColorButton>(R.id.buttonMore2)
                            val button3 = contentView.findViewById<ColorButton>(R.id.buttonMore3)
                            button1.text = list[0].toString() + "个"
                            button2.text = list[1].toString() + "个"
                            // Each option dismisses the popup before reciteMore triggers a reload,
                            // so the popup never lingers over the refreshed screen.
                            button1.setOnClick {
                                balloon.dismiss()
                                reciteMore(list[0])
                            }
                            button2.setOnClick {
                                balloon.dismiss()
                                reciteMore(list[1])
                            }
                            // The third button gets text and a handler only in the three-option
                            // case (more than 15 unlearned words).
                            if (list.size == 3) {
                                button3.visible()
                                button3.text = list[2].toString() + "个"
                                button3.setOnClick {
                                    balloon.dismiss()
                                    reciteMore(list[2])
                                }
                            }
                            binding.buttonReciteContinue.showAlignTop(balloon)
                        }
                    } else {
                        // 已经学完了
                        showFragmentToast("全部新词学习已完成！")
                    }
                }
            }
        }

        binding.buttonPunch.setOnClick {
            checkData {
                navToPunch()
            }
        }

        binding.layoutCalendar.setOnClick {
            checkData {
                navToCalendarReview()
            }
        }

        // 复习区域的展开状态
        val isExpand = binding.sp().getBoolean("key_word_review_expand", true)
        // Duration is set to zero while the saved state is applied, so opening the screen shows no
        // collapse animation. It is then set to 300 for user toggles.
        binding.expandableLayout.setDuration(0)
        binding.expandableLayout.setExpanded(isExpand)
        binding.expandableLayout.setDuration(300)
        binding.imageReviewTitle.rotation = if (isExpand) 90f else 0f
        binding.layoutReviewTitle.setOnClick {
            if (binding.expandableLayout.isExpanded) {
                binding.expandableLayout.collapse()
            } else {
                binding.expandableLayout.expand()
            }
            // Saves the state read back after toggling, so the stored value matches what is shown.
            // The arrow turns 90 degrees when expanded.
            binding.sp().put("key_word_review_expand", binding.expandableLayout.isExpanded)
            binding.imageReviewTitle.rotation = if (binding.expandableLayout.isExpanded) 90f else 0f
        }

        // Each review tile passes its total and remaining lists plus two codes. The second code is
        // the one reviewAutoReset receives and the one the reset observer's when matches on. Null
        // lists, before any load, count as empty in checkReviewData.
        binding.layoutTest.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.multiTestTotalReviewList,
                3,
                viewModel10.tupleLiveData.value?.multiTestReviewList,
                4
            )
        }
        binding.layoutCard.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.memoryCardTotalReviewList,
                1,
                viewModel10.tupleLiveData.value?.memoryCardReviewList,
                1
            )
        }
        binding.layoutQuick.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.quickVoiceTotalReviewList,
                2,
                viewModel10.tupleLiveData.value?.quickVoiceReviewList,
                2
            )
        }
        binding.layoutEnglishXuanyi.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.englishXuanyiTotalReviewList,
                4,
                viewModel10.tupleLiveData.value?.englishXuanyiReviewList,
                8
            )
        }
        binding.layoutChineseXuanci.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.chineseXuanciTotalReviewList,
                5,
                viewModel10.tupleLiveData.value?.chineseXuanciReviewList,
                16
            )
        }
        binding.layoutVoiceXuanyi.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.voiceXuanyiTotalReviewList,
                8,
                viewModel10.tupleLiveData.value?.voiceXuanyiReviewList,
                128
            )
        }
        binding.layoutWordCombine.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.wordCombineTotalReviewList,
                9,
                viewModel10.tupleLiveData.value?.wordCombineReviewList,
                256
            )
        }
        binding.layoutWordSpell.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.wordSpellTotalReviewList,
                10,
                viewModel10.tupleLiveData.value?.wordSpellReviewList,
                512
            )
        }
        binding.layoutBlankSpell.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.blankSpellTotalReviewList,
                11,
                viewModel10.tupleLiveData.value?.blankSpellReviewList,
                1024
            )
        }
        binding.layoutBlankRead.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.blankReadTotalReviewList,
                12,
                viewModel10.tupleLiveData.value?.blankReadReviewList,
                2048
            )
        }
        binding.layoutWordCheck.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.wordCheckTotalReviewList,
                13,
                viewModel10.tupleLiveData.value?.wordCheckReviewList,
                4096
            )
        }
        binding.layoutReserveOne.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.reserveOneTotalReviewList,
                6,
                viewModel10.tupleLiveData.value?.reserveOneReviewList,
                32
            )
        }
        binding.layoutReserveTwo.setOnClick {
            checkReviewData(
                viewModel10.tupleLiveData.value?.reserveTwoTotalReviewList,
                7,
                viewModel10.tupleLiveData.value?.reserveTwoReviewList,
                64
            )
        }
    }

    /**
     * Saves the chosen extra amount under today's start time, then reloads. The session itself
     * starts later in the observer, because the current tuple does not yet contain the added
     * words.
     */
    fun reciteMore(num: Int) {
        WordReciteMoreStore.saveWordReciteMore(WordReciteMore(todayStartTime(), num, 0))
        pendingRecite = true
        refresh()
    }

    /**
     * Gate for data-dependent actions. Taps during a load only get a toast. If no tuple exists
     * yet, nothing happens. A failed tuple triggers a reload, and an empty plan sends the user to
     * plan selection. Only a successful, non-empty tuple passes the action on to runIfLoggedIn.
     */
    fun checkData(afterCheckAction: () -> Unit) {
        if (loading) {
            showFragmentToast("正在更新数据，请稍后")
            return
        }
        viewModel10.tupleLiveData.value?.let {
            if (!it.isSuccess) {
                refresh()
                return
            }
            if (it.isEmpty) {
                navToWordbookCategory()
                return
            }
            findNavController().runIfLoggedIn {
                afterCheckAction()
            }
        }
    }

    /**
     * The parameter reviewType shadows the field, so the field is assigned explicitly through
     * this. The assignment happens before checkData, so the field changes even when the gate
     * rejects the tap.
     */
    fun checkReviewData(
        totalReviewList: List<Word>?,
        transferType: Int,
        reviewList: List<Word>?,
        reviewType: Int
    ) {
        this.reviewType = transferType
        checkData {
            // If words remain for this mode, up to 20 are sent straight to the detail screen,
            // tagged with transferType.
            if (!reviewList.isNullOrEmpty()) {
                viewModel10.wordListResult =
                    WordListResult(
                        transferType,
                        reviewList.take(if (reviewList.size > 20) 20 else reviewList.size),
                        true
                    )
                navToWordDetailLoading()
            } else {
                // When nothing remains but the mode has words in total, the view model is asked to
                // reset the review. Its result comes back through listStateLiveData in
                // createObserver. With both lists empty, only the toast is shown.
                if (!totalReviewList.isNullOrEmpty()) {
                    // 开启复习重置
                    viewModel10.reviewAutoReset(reviewType, totalReviewList, true, true)
                } else {
                    showFragmentToast("全部复习完成")
                }
            }
        }
    }

    /**
     * Two observers are set up. The tuple observer renders one of four states: failure, empty
     * plan, today complete, or today unfinished. Each branch clears loading, so the next refresh
     * can run. The event observer handles review-reset results.
     */
    override fun createObserver() {
        viewModel10.tupleLiveData.observe(viewLifecycleOwner, Observer {
            LogUtil.i("得到单词刷新数据")
            if (!it.isSuccess) {
                // 失败
                loading = false
                binding.progressBarLoading.gone()
                binding.groupEmpty.gone()
                binding.groupError.visible()
                binding.groupSuccess.gone()
                binding.groupPlan.invisible()
                binding.groupStudy.invisible()
                binding.buttonRecite.visible()
                binding.layoutReciteContinue.gone()

                // The shared recite button doubles as the retry and create-plan control. Its click
                // still goes through checkData, which reloads on failure and opens plan selection
                // on an empty plan.
                binding.buttonRecite.text = "重新加载"
                resetReviewNums()
            } else if (it.isEmpty) {
                // 空计划
                loading = false
                binding.progressBarLoading.gone()
                binding.groupEmpty.visible()
                binding.groupError.gone()
                binding.groupSuccess.gone()
                binding.groupPlan.invisible()
                binding.groupStudy.invisible()
                binding.buttonRecite.visible()
                binding.layoutReciteContinue.gone()

                binding.buttonRecite.text = "创建计划"
                resetReviewNums()
            } else if (it.isTodayComplete) {
                // 今日计划已经完成了
                loading = false
                binding.progressBarLoading.gone()
                binding.groupEmpty.gone()
                binding.groupError.gone()
                binding.groupSuccess.visible()
                binding.groupPlan.visible()
                binding.groupStudy.invisible()
                binding.buttonRecite.gone()
                binding.layoutReciteContinue.visible()

                // Zero new and zero reviewed words today means there was nothing planned, so the
                // congratulation image is hidden.
                if (it.todayRecitedNum == 0 && it.todayReviewedNum == 0) {
                    binding.textTodayPlanSuccessTips.text = "今日暂无学习计划"
                    binding.imageTodayPlanSuccess.gone()
                } else {
                    binding.textTodayPlanSuccessTips.text = "恭喜！\n今日计划已完成"
                    binding.imageTodayPlanSuccess.visible()
                }
                val text = binding.textTodayStudyNum
                val brandColor = text.context.getColor(R.color.brand_color)
                // Builds text such as 今日新学 12 个，复习 30 个. The two numbers are appended in the brand
                // color at a 2.0 factor.
                text.text = "今日新学 "
                text.appendColored(
                    it.todayRecitedNum.toString(),
                    brandColor,
                    2.0f
                )
                text.append(" 个，复习 ")
                text.appendColored(
                    it.todayReviewedNum.toString(),
                    brandColor,
                    2.0f
                )
                text.append(" 个")
                // Only the label changes here. Tapping still runs the continue handler, which
                // shows the completion toast when no unlearned words remain.
                if (it.isComplete) {
                    binding.buttonReciteContinue.text = "全部学完"
                } else {
                    binding.buttonReciteContinue.text = "加量学习"
                }
                updatePlanInfo(it)
                updateReviewNums(it)
            } else {
                // 今日计划未学习完
                loading = false
                binding.progressBarLoading.gone()
                binding.groupEmpty.gone()
                binding.groupError.gone()
                binding.groupSuccess.gone()
                binding.groupPlan.visible()
                binding.groupStudy.visible()
                binding.buttonRecite.visible()
                binding.layoutReciteContinue.gone()

                binding.textReciteNum.text = it.todayReciteList.size.toString()
                binding.textReviewNum.text = it.todayReviewList.size.toString()
                binding.buttonRecite.text = "开始学习"
                updatePlanInfo(it)
                updateReviewNums(it)

                // Replays the recite-button flow after reciteMore's reload. loading was set to
                // false earlier in this branch, so checkData's loading guard lets the action
                // through.
                if(pendingRecite) {
                    checkData {
                        viewModel10.tupleLiveData.value?.let {
                            if (it.todayReciteList.isNotEmpty() || it.todayReviewList.isNotEmpty()) {
                                val words: MutableList<Word> = mutableListOf()
                                if (it.todayReciteList.isNotEmpty()) {
                                    words.addAll(it.todayReciteList.take(if (it.todayReciteList.size > 20) 20 else it.todayReciteList.size))
                                }
                                if (it.todayReviewList.isNotEmpty()) {
                                    words.addAll(it.todayReviewList.take(if (it.todayReviewList.size > 20) 20 else it.todayReviewList.size))
                                }
                                viewModel10.wordListResult = WordListResult(0, words, true)
                                navToWordDetailLoading()
                            }
                        }
                    }
                    pendingRecite = false
                }
            }
            // Runs after every tuple emission, whichever branch was taken.
            viewModel10.clearPendingResult(null)
            // 只要数据更新 请求上传学习记录
            viewModel10.autoUploadStudyRecord()
        })

        // Reacts only to results flagged autoJump. Other results are logged and ignored.
        viewModel10.listStateLiveData.observeEvent(viewLifecycleOwner) {
            LogUtil.i("得到单词复习重置数据 自动跳转 = ${it.autoJump}")
            if (it.autoJump) {
                if (it.success) {
                    val list = it.wordList
                    // Appends the reset words to the matching remaining-review list of the current
                    // tuple. The tuple is changed in place and not set on the LiveData again, so
                    // the counters update only on the next emission. A type with no branch appends
                    // nothing, yet still navigates below.
                    when (it.type) {
                        1 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.memoryCardReviewList?.addAll(list)
                            }
                        }

                        2 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.quickVoiceReviewList?.addAll(list)
                            }
                        }

                        4 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.multiTestReviewList?.addAll(list)
                            }
                        }

                        8 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.englishXuanyiReviewList?.addAll(list)
                            }
                        }

                        16 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.chineseXuanciReviewList?.addAll(list)
                            }
                        }

                        32 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.reserveOneReviewList?.addAll(list)
                            }
                        }

                        64 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.reserveTwoReviewList?.addAll(list)
                            }
                        }

                        128 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.voiceXuanyiReviewList?.addAll(list)
                            }
                        }

                        256 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.wordCombineReviewList?.addAll(list)
                            }
                        }

                        512 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.wordSpellReviewList?.addAll(list)
                            }
                        }

                        1024 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.blankSpellReviewList?.addAll(list)
                            }
                        }

                        2048 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.blankReadReviewList?.addAll(list)
                            }
                        }

                        4096 -> {
                            viewModel10.tupleLiveData.value?.let {
                                it.wordCheckReviewList?.addAll(list)
                            }
                        }
                    }

                    // reviewType here is the fragment field, meaning the transferType stored by
                    // the last checkReviewData, not the event's type. At most 20 words are sent.
                    viewModel10.wordListResult =
                        WordListResult(
                            reviewType,
                            list.take(if (list.size > 20) 20 else list.size),
                            true
                        )
                    navToWordDetailLoading()
                } else {
                    showFragmentToast("数据加载失败,请重试")
                }
            }
        }
    }

    /**
     * Reloads on every resume, so counts reflect what was studied on screens reached from here.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.i("onResume 单词数据刷新")
        refresh()
    }

    /**
     * The early return drops a refresh that arrives during a load, for example an onResume during
     * a tap-triggered reload. The pending load's result still updates the screen.
     */
    override fun refresh() {
        if (loading) {
            return
        }
        LogUtil.i("单词数据开始刷新")
        loading = true
        binding.progressBarLoading.visible()
        binding.groupEmpty.gone()
        binding.groupError.gone()
        viewModel10.load()
    }

    @SuppressLint("SetTextI18n")
    fun updatePlanInfo(data: WordTuple) = with(binding) {
        if (data.isComplete) {
            textPlan.text = "新词已学完，可继续复习"
        } else {
            textPlan.text = "每日${data.currentDailyNum}个，剩余${data.currentDays}天"
        }
        textName.text = data.name.replace("\n", "")
        textNum.text = "${data.totalRecitedNum}/${data.totalNum}"
        // Float division keeps the fraction from truncating to zero. For example, 30 of 120 words
        // recited gives 0.25 × 100 = 25.
        progressBar.progress =
            ((data.totalRecitedNum.toFloat() / data.totalNum.toFloat()) * 100f).toInt()

        // 封面圆角 3dp
        val radius = (3.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        val imageLoader = imageCover.context.imageLoader
        val request = ImageRequest.Builder(imageCover.context)
            .data("https://cdn.example" + data.cover)
            .target(imageCover)
            .transformations(
                RoundedCornersTransformation(
                    radius,
                    radius,
                    radius,
                    radius
                )
            )
            .allowHardware(false)
            .listener(
                onSuccess = { _, result ->
                    try {
                        // Reads the drawable already set on the view, not the result argument. The
                        // generated palette goes to LoadBitmapCallback along with this fragment.
                        // Any exception is swallowed, leaving just the image.
                        Palette.Builder(imageCover.drawable.toBitmap())
                            .generate(LoadBitmapCallback(this@WordFragment))
                    } catch (_: Exception) {
                    }
                }
            )
            .build()

        imageLoader.enqueue(request)
    }

    @SuppressLint("SetTextI18n")
    fun resetReviewNums() {
        binding.textEnglishXuanyiNum.text = "-/-"
        binding.textChineseXuanciNum.text = "-/-"
        binding.textVoiceXuanyiNum.text = "-/-"
        binding.textWordCombineNum.text = "-/-"
        binding.textWordSpellNum.text = "-/-"
        binding.textBlankSpellNum.text = "-/-"
        binding.textReserveOneNum.text = "-/-"
        binding.textReserveTwoNum.text = "-/-"
        binding.textBlankReadNum.text = "-/-"
        binding.textWordCheckNum.text = "-/-"
    }

    @SuppressLint("SetTextI18n")
    fun updateReviewNums(data: WordTuple) {
        binding.textEnglishXuanyiNum.text =
            "${data.englishXuanyiTotalReviewList.size - data.englishXuanyiReviewList.size}/${data.englishXuanyiTotalReviewList.size}"
        binding.textChineseXuanciNum.text =
            "${data.chineseXuanciTotalReviewList.size - data.chineseXuanciReviewList.size}/${data.chineseXuanciTotalReviewList.size}"
        binding.textVoiceXuanyiNum.text =
            "${data.voiceXuanyiTotalReviewList.size - data.voiceXuanyiReviewList.size}/${data.voiceXuanyiTotalReviewList.size}"
        binding.textReserveOneNum.text =
            "${data.reserveOneTotalReviewList.size - data.reserveOneReviewList.size}/${data.reserveOneTotalReviewList.size}"
        binding.textReserveTwoNum.text =
            "${data.reserveTwoTotalReviewList.size - data.reserveTwoReviewList.size}/${data.reserveTwoTotalReviewList.size}"
        binding.textWordCombineNum.text =
            "${data.wordCombineTotalReviewList.size - data.wordCombineReviewList.size}/${data.wordCombineTotalReviewList.size}"
        binding.textWordSpellNum.text =
            "${data.wordSpellTotalReviewList.size - data.wordSpellReviewList.size}/${data.wordSpellTotalReviewList.size}"
        binding.textBlankSpellNum.text =
            "${data.blankSpellTotalReviewList.size - data.blankSpellReviewList.size}/${data.blankSpellTotalReviewList.size}"
        binding.textBlankReadNum.text =
            "${data.blankReadTotalReviewList.size - data.blankReadReviewList.size}/${data.blankReadTotalReviewList.size}"
        binding.textWordCheckNum.text =
            "${data.wordCheckTotalReviewList.size - data.wordCheckReviewList.size}/${data.wordCheckTotalReviewList.size}"
    }
}
