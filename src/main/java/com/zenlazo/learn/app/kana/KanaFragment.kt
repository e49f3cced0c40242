/*
 * Shows the kana study dashboard: today's recite and review counts, the overall plan and progress,
 * and a "done/total" tally for each review drill, with a tile per drill that starts it.
 * refreshData asks the activity-scoped KanaViewModel for a new tuple, or posts a default one when
 * logged out, and kanaObserver renders whatever tupleLiveData emits. The needRefresh flag ties
 * these paths together. refresh, settings updates, reciteMore and every checkData call set it, and
 * only a successful tuple clears it. checkData refuses clicks while it is set, and onResume
 * reloads when it is still set. pendingRecite lets reciteMore hold back navigation to reciting
 * until the reloaded data has been rendered.
 */
package com.zenlazo.learn.app.kana

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.common.KanaReciteMore
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaBinding
import app.util2.CommonUtils
import com.zenlazo.learn.app.kana.common.KanaReciteMoreStore
import dates.todayStartTime
import com.zenlazo.learn.app.common.ext.navToKanaCard
import com.zenlazo.learn.app.common.ext.navToKanaQuick
import com.zenlazo.learn.app.common.ext.navToKanaRecite
import viewext.gone
import viewext.invisible
import viewext.setOnClick
import viewext.visible
import com.zenlazo.learn.app.common.ext.appendColored
import navigation.nav

/**
 * Study dashboard fragment. The data it renders comes through the KanaViewModel override below,
 * not through the BaseViewModel type argument.
 */
class KanaFragment : BannerFragment<BaseViewModel, FragmentKanaBinding>() {

    /**
     * Scoped to the hosting activity, so the tuple outlives this fragment's view. When the view is
     * recreated, the LiveData observer receives the last stored tuple again.
     */
    override val viewModel: KanaViewModel by activityViewModels()

    /**
     * Set only by reciteMore. When the next logged-in successful tuple is rendered, the observer
     * runs the recite action once and clears this flag.
     */
    var pendingRecite = false

    /**
     * Works as a busy flag rather than a plain hint. It is true from the moment a reload or a
     * navigation starts until a successful tuple arrives. While true, checkData rejects clicks
     * with a toast, and if it is still true on resume the data is reloaded.
     */
    var needRefresh = false

    override fun createObserver() {
        // 监听刷新回调
        resetKanaObserver()
        // 监听假名卡片数据回调
        kanaObserver()
    }

    /**
     * Wires each control to its action. Every study or review entry goes through checkData,
     * directly or via checkReviewData, so no navigation starts while a reload is pending.
     */
    override fun initView(bundle: Bundle?) {
        binding.let {
            it.textReviewTitle.paint.isFakeBoldText = true
            it.textListeningTitle.paint.isFakeBoldText = true
            it.textChoiceTitle.paint.isFakeBoldText = true
            it.textHwrTitle.paint.isFakeBoldText = true

            // 顶部栏事件监听
            it.toolbar.setNavigationClickListener { nav().navigateUp() }
            // The settings sheet opens without checkData, so it works even while a reload is
            // pending.
            it.imageSetting.setOnClick {
                KanaSettingSheet(requireContext()).show()
            }
            // The plan edit button and the name label build the same plan-edit action.
            it.buttonPlanEdit.setOnClick {
                checkData(planEditAction())
            }
            it.textName.setOnClick {
                checkData(nameAction())
            }

            // 功能点击
            it.buttonRecite.setOnClick {
                checkData(reciteAction())
            }
            it.buttonReciteContinue.setOnClick {
                checkData(reciteContinueAction())
            }
            it.layoutChart.setOnClick {
                checkData(chartAction())
            }
            // 复习模式
            it.layoutCard.setOnClick {
                // The list is read from the latest tuple at click time, not when the listener is
                // set up. Before the first tuple arrives, value is null and null is passed on.
                // Each review tile below pairs its drill's total list with the matching action.
                checkReviewData(viewModel.tupleLiveData.value?.memoryCardTotalReviewList, cardAction(), this)
            }
            it.layoutQuick.setOnClick {
                checkReviewData(viewModel.tupleLiveData.value?.quickVoiceTotalReviewList, quickAction(), this)
            }
            it.layoutTest.setOnClick {
                checkReviewData(viewModel.tupleLiveData.value?.multiTestTotalReviewList, multiTestAction(), this)
            }
            // 听力选择
            it.layoutVoiceChoiceHira.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.voiceChoiceHiraTotalReviewList,
                    voiceChoiceHiraAction(),
                    this
                )
            }
            it.layoutVoiceChoiceKata.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.voiceChoiceKataTotalReviewList,
                    voiceChoiceKataAction(),
                    this
                )
            }
            it.layoutVoiceChoiceRomaji.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.voiceChoiceRomajiTotalReviewList,
                    voiceChoiceRomajiAction(),
                    this
                )
            }
            // 假名选择
            it.layoutHiraChoiceVoice.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.hiraChoiceVoiceTotalReviewList,
                    hiraChoiceVoiceAction(),
                    this
                )
            }
            it.layoutKataChoiceVoice.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.kataChoiceVoiceTotalReviewList,
                    kataChoiceVoiceAction(),
                    this
                )
            }
            it.layoutRomajiChoiceVoice.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.romajiChoiceVoiceTotalReviewList,
                    romajiChoiceVoiceAction(),
                    this
                )
            }
            it.layoutHiraChoiceKata.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.hiraChoiceKataTotalReviewList,
                    hiraChoiceKataAction(),
                    this
                )
            }
            it.layoutHiraChoiceRomaji.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.hiraChoiceRomajiTotalReviewList,
                    hiraChoiceRomajiAction(),
                    this
                )
            }
            it.layoutKataChoiceHira.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.kataChoiceHiraTotalReviewList,
                    kataChoiceHiraAction(),
                    this
                )
            }
            it.layoutKataChoiceRomaji.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.kataChoiceRomajiTotalReviewList,
                    kataChoiceRomajiAction(),
                    this
                )
            }
            it.layoutRomajiChoiceHira.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.romajiChoiceHiraTotalReviewList,
                    romajiChoiceHiraAction(),
                    this
                )
            }
            it.layoutRomajiChoiceKata.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.romajiChoiceKataTotalReviewList,
                    romajiChoiceKataAction(),
                    this
                )
            }
            // 手写
            it.layoutVoiceHwrHira.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.voiceHwrHiraTotalReviewList,
                    voiceHwrHiraAction(),
                    this
                )
            }
            it.layoutVoiceHwrKata.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.voiceHwrKataTotalReviewList,
                    voiceHwrKataAction(),
                    this
                )
            }
            it.layoutHiraHwrKata.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.hiraHwrKataTotalReviewList,
                    hiraHwrKataAction(),
                    this
                )
            }
            it.layoutKataHwrHira.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.kataHwrHiraTotalReviewList,
                    kataHwrHiraAction(),
                    this
                )
            }
            it.layoutRomajiHwrHira.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.romajiHwrHiraTotalReviewList,
                    romajiHwrHiraAction(),
                    this
                )
            }
            it.layoutRomajiHwrKata.setOnClick {
                checkReviewData(
                    viewModel.tupleLiveData.value?.romajiHwrKataTotalReviewList,
                    romajiHwrKataAction(),
                    this
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After checkData navigates away, needRefresh stays true, so returning to this screen
        // reloads the counts. After a successful load it is false and resuming does nothing.
        if (needRefresh) {
            LogUtil.debug("onResume 假名数据刷新")
            refreshData()
        }
    }

    /**
     * Marks the data busy before loading, so clicks are blocked until the new tuple renders.
     */
    override fun refresh() {
        LogUtil.debug("lazy 假名数据刷新")
        needRefresh = true
        refreshData()
    }

    // 按钮动作：每个按钮经 checkData 放行后执行
    private fun checkDataAction(callback: () -> Unit) = CheckDataNavAction(callback)
    /**
     * Each factory builds a fresh action bound to this fragment. reciteAction, cardAction and
     * quickAction are plain lambdas calling navigation extensions; the rest are action objects.
     */
    private fun planEditAction() = NavToKanaPlanEditAction(this)
    private fun nameAction() = NavToKanaPlanEditAction(this)
    private fun chartAction() = NavToKanaListAction(this)
    private fun reciteAction(): () -> Unit = { navToKanaRecite() }
    private fun reciteContinueAction() = ShowReciteBalloonAction(this)
    private fun cardAction(): () -> Unit = { navToKanaCard() }
    private fun quickAction(): () -> Unit = { navToKanaQuick() }
    private fun multiTestAction() = MultiTestReviewAction(this)
    private fun voiceChoiceHiraAction() = VoiceChoiceHiraReviewAction(this)
    private fun voiceChoiceKataAction() = VoiceChoiceKataReviewAction(this)
    private fun voiceChoiceRomajiAction() = VoiceChoiceRomaReviewAction(this)
    private fun hiraChoiceVoiceAction() = HiraChoiceVoiceReviewAction(this)
    private fun kataChoiceVoiceAction() = KataChoiceVoiceReviewAction(this)
    private fun romajiChoiceVoiceAction() = RomaChoiceVoiceReviewAction(this)
    private fun hiraChoiceKataAction() = HiraChoiceKataReviewAction(this)
    private fun hiraChoiceRomajiAction() = HiraChoiceRomaReviewAction(this)
    private fun kataChoiceHiraAction() = KataChoiceHiraReviewAction(this)
    private fun kataChoiceRomajiAction() = KataChoiceRomaReviewAction(this)
    private fun romajiChoiceHiraAction() = RomaChoiceHiraReviewAction(this)
    private fun romajiChoiceKataAction() = RomaChoiceKataReviewAction(this)
    private fun voiceHwrHiraAction() = VoiceHwrHiraReviewAction(this)
    private fun voiceHwrKataAction() = VoiceHwrKataReviewAction(this)
    private fun hiraHwrKataAction() = HiraHwrKataReviewAction(this)
    private fun kataHwrHiraAction() = KataHwrHiraReviewAction(this)
    private fun romajiHwrHiraAction() = RomaHwrHiraReviewAction(this)
    private fun romajiHwrKataAction() = RomaHwrKataReviewAction(this)

    /**
     * A companion has no fragment instance, so checkReviewData takes it explicitly. It wraps the
     * drill's review list and action in CheckReviewDataAction and still routes through that
     * fragment's checkData, so the busy check applies.
     */
    companion object {
        private fun checkReviewDataAction(list: List<*>?, callback: () -> Unit, fragment: KanaFragment) =
            CheckReviewDataAction(list, callback, fragment)

        // 检测复习数据
        fun checkReviewData(
            list: List<*>?,
            callback: () -> Unit,
            fragment: KanaFragment
        ) {
            fragment.checkData(checkReviewDataAction(list, callback, fragment))
        }
    }

    /**
     * Any emission of reviewScopeUpdate, observed for the view's lifetime only, marks the data
     * busy and reloads it.
     */
    private fun resetKanaObserver() {
        appViewModel.reviewScopeUpdate.observe(viewLifecycleOwner) {
            LogUtil.debug("设置kana 刷新数据")
            needRefresh = true
            refreshData()
        }
    }

    /**
     * Renders each emitted tuple. On failure it shows a toast and leaves the screen. On success it
     * hides the spinner, clears needRefresh, then fills in real numbers when logged in or fixed
     * placeholders when logged out.
     */
    private fun kanaObserver() {
        viewModel.tupleLiveData.observe(viewLifecycleOwner) { kanaTuple ->
            LogUtil.debug("得到假名刷新数据")
            binding.let {
                if (kanaTuple.isSuccess) {
                    // Clearing the flag here is what re-enables clicks in checkData, and only a
                    // successful tuple does it.
                    this.needRefresh = false

                    binding.progressBarLoading.gone()

                    if (AccountHelper.isLoggedIn()) {
                        // When today is complete, the study group is swapped for the success group
                        // and the recite button for the continue button. Otherwise the reverse
                        // happens and today's study line is emptied.
                        if (kanaTuple.isTodayComplete) {
                            it.groupSuccess.visible()
                            it.groupStudy.invisible()

                            // Both counts at zero means nothing was planned today, so a no-plan
                            // message without the image replaces the congratulations.
                            if (kanaTuple.todayRecitedNum == 0 && kanaTuple.todayReviewedNum == 0) {
                                it.textTodayPlanSuccessTips.text = "今日暂无学习计划"
                                it.imageTodayPlanSuccess.gone()
                            } else {
                                it.textTodayPlanSuccessTips.text = "恭喜！\n今日计划已完成"
                                it.imageTodayPlanSuccess.visible()
                            }

                            // Builds a line like "今日新学 3 个，复习 12 个" with both numbers in the
                            // highlight colour via appendColored. text is reassigned first so
                            // repeated emissions don't pile up.
                            it.textTodayStudyNum.apply {
                                val highlightColor = context.getColor(R.color.color_normal_red)
                                text = "今日新学 "
                                appendColored(
                                    kanaTuple.todayRecitedNum.toString(),
                                    highlightColor,
                                    2.0f
                                )
                                append(" 个，复习 ")
                                appendColored(
                                    kanaTuple.todayReviewedNum.toString(),
                                    highlightColor,
                                    2.0f
                                )
                                append(" 个")
                            }

                            it.buttonRecite.gone()
                            it.buttonReciteContinue.visible()
                        } else {
                            it.groupSuccess.gone()
                            it.groupStudy.visible()

                            it.textTodayStudyNum.text = ""

                            it.buttonRecite.visible()
                            it.buttonReciteContinue.gone()
                        }
                        // 记忆数据
                        it.textReciteNum.text = kanaTuple.todayReciteList.size.toString()
                        it.textReviewNum.text = kanaTuple.todayReviewList.size.toString()
                        val allSize = kanaTuple.allKanaList.size
                        // 计划
                        val userId = AccountHelper.getUserId()
                        // The daily quota is stored per user by appending the user id to the key,
                        // and defaults to 5 when unset.
                        val sp = sp("shared_file_config_all_2")
                        val dailyNum =
                            sp.getInt("key_kana_plan_daily_num" + userId, 5)
                        // Days left is the remaining kana divided by the daily quota. For example,
                        // 104 kana with 0 recited at 5 a day is 104/5 = 20.8, matching the 21 days
                        // shown in the logged-out placeholder.
                        val planCount = CommonUtils.divideRoundUp(allSize - kanaTuple.totalRecitedNum, dailyNum)
                        // Once everything is recited, the plan text and the continue button say so
                        // instead of showing days left.
                        if (kanaTuple.isComplete) {
                            it.textPlan.text = "五十音已全部学完，可继续复习！"
                            it.buttonReciteContinue.text = "全部学完"
                        } else {
                            it.buttonReciteContinue.text = "加量学习"
                            it.textPlan.text = "每日${dailyNum}个，剩余${planCount}天"
                        }
                        // Shows recited over total, e.g. "52/104".
                        it.textNum.text = "${kanaTuple.totalRecitedNum}/$allSize"
                        // Float division avoids integer truncation, so 52 of 104 gives 50. With an
                        // empty list, 0/0f is NaN and NaN.toInt() is 0, so the bar shows 0 rather
                        // than throwing.
                        it.progressBar.progress =
                            (kanaTuple.totalRecitedNum.toFloat() / allSize * 100).toInt()
                        // 复习数据
                        it.textVoiceChoiceHiraNum.text =
                            "${kanaTuple.voiceChoiceHiraTotalReviewList.size - kanaTuple.voiceChoiceHiraReviewList.size}/${kanaTuple.voiceChoiceHiraTotalReviewList.size}"
                        // Each tally reads done/total, where done is the drill's total review list
                        // size minus what is still left in its pending list. For example, 10 total
                        // with 3 left shows "7/10". The same formula applies to every drill here.
                        it.textVoiceChoiceKataNum.text =
                            "${kanaTuple.voiceChoiceKataTotalReviewList.size - kanaTuple.voiceChoiceKataReviewList.size}/${kanaTuple.voiceChoiceKataTotalReviewList.size}"
                        it.textVoiceChoiceRomajiNum.text =
                            "${kanaTuple.voiceChoiceRomajiTotalReviewList.size - kanaTuple.voiceChoiceRomajiReviewList.size}/${kanaTuple.voiceChoiceRomajiTotalReviewList.size}"

                        it.textHiraChoiceVoiceNum.text =
                            "${kanaTuple.hiraChoiceVoiceTotalReviewList.size - kanaTuple.hiraChoiceVoiceReviewList.size}/${kanaTuple.hiraChoiceVoiceTotalReviewList.size}"
                        it.textKataChoiceVoiceNum.text =
                            "${kanaTuple.kataChoiceVoiceTotalReviewList.size - kanaTuple.kataChoiceVoiceReviewList.size}/${kanaTuple.kataChoiceVoiceTotalReviewList.size}"
                        it.textRomajiChoiceVoiceNum.text =
                            "${kanaTuple.romajiChoiceVoiceTotalReviewList.size - kanaTuple.romajiChoiceVoiceReviewList.size}/${kanaTuple.romajiChoiceVoiceTotalReviewList.size}"

                        it.textHiraChoiceKataNum.text =
                            "${kanaTuple.hiraChoiceKataTotalReviewList.size - kanaTuple.hiraChoiceKataReviewList.size}/${kanaTuple.hiraChoiceKataTotalReviewList.size}"
                        it.textHiraChoiceRomajiNum.text =
                            "${kanaTuple.hiraChoiceRomajiTotalReviewList.size - kanaTuple.hiraChoiceRomajiReviewList.size}/${kanaTuple.hiraChoiceRomajiTotalReviewList.size}"

                        it.textKataChoiceHiraNum.text =
                            "${kanaTuple.kataChoiceHiraTotalReviewList.size - kanaTuple.kataChoiceHiraReviewList.size}/${kanaTuple.kataChoiceHiraTotalReviewList.size}"
                        it.textKataChoiceRomajiNum.text =
                            "${kanaTuple.kataChoiceRomajiTotalReviewList.size - kanaTuple.kataChoiceRomajiReviewList.size}/${kanaTuple.kataChoiceRomajiTotalReviewList.size}"

                        it.textRomajiChoiceHiraNum.text =
                            "${kanaTuple.romajiChoiceHiraTotalReviewList.size - kanaTuple.romajiChoiceHiraReviewList.size}/${kanaTuple.romajiChoiceHiraTotalReviewList.size}"
                        it.textRomajiChoiceKataNum.text =
                            "${kanaTuple.romajiChoiceKataTotalReviewList.size - kanaTuple.romajiChoiceKataReviewList.size}/${kanaTuple.romajiChoiceKataTotalReviewList.size}"

                        it.textVoiceHwrHiraNum.text =
                            "${kanaTuple.voiceHwrHiraTotalReviewList.size - kanaTuple.voiceHwrHiraReviewList.size}/${kanaTuple.voiceHwrHiraTotalReviewList.size}"
                        it.textVoiceHwrKataNum.text =
                            "${kanaTuple.voiceHwrKataTotalReviewList.size - kanaTuple.voiceHwrKataReviewList.size}/${kanaTuple.voiceHwrKataTotalReviewList.size}"

                        it.textHiraHwrKataNum.text =
                            "${kanaTuple.hiraHwrKataTotalReviewList.size - kanaTuple.hiraHwrKataReviewList.size}/${kanaTuple.hiraHwrKataTotalReviewList.size}"

                        it.textKataHwrHiraNum.text =
                            "${kanaTuple.kataHwrHiraTotalReviewList.size - kanaTuple.kataHwrHiraReviewList.size}/${kanaTuple.kataHwrHiraTotalReviewList.size}"

                        it.textRomajiHwrHiraNum.text =
                            "${kanaTuple.romajiHwrHiraTotalReviewList.size - kanaTuple.romajiHwrHiraReviewList.size}/${kanaTuple.romajiHwrHiraTotalReviewList.size}"
                        it.textRomajiHwrKataNum.text =
                            "${kanaTuple.romajiHwrKataTotalReviewList.size - kanaTuple.romajiHwrKataReviewList.size}/${kanaTuple.romajiHwrKataTotalReviewList.size}"

                        // The deferred recite starts only after the reloaded data is on screen.
                        // checkData lets it through because needRefresh was just cleared, and sets
                        // it again for the navigation.
                        if (pendingRecite) {
                            checkData(reciteAction())
                        }
                        // Cleared whether or not it fired, so one reciteMore leads to at most one
                        // recite navigation from here.
                        pendingRecite = false
                    } else {
                        // When logged out, the screen shows fixed preview values instead of user
                        // data, with every drill tally at "0/0".
                        it.groupStudy.visible()
                        it.groupSuccess.gone()
                        // 记忆数据
                        it.textReciteNum.text = "5"
                        it.textReviewNum.text = "0"
                        it.textPlan.text = "每日5个，剩余21天"
                        it.textNum.text = "0/104"
                        it.progressBar.progress = 0
                        // 复习数据
                        it.textVoiceChoiceHiraNum.text = "0/0"
                        it.textVoiceChoiceKataNum.text = "0/0"
                        it.textVoiceChoiceRomajiNum.text = "0/0"
                        it.textHiraChoiceVoiceNum.text = "0/0"
                        it.textKataChoiceVoiceNum.text = "0/0"
                        it.textRomajiChoiceVoiceNum.text = "0/0"
                        it.textHiraChoiceKataNum.text = "0/0"
                        it.textHiraChoiceRomajiNum.text = "0/0"
                        it.textKataChoiceHiraNum.text = "0/0"
                        it.textKataChoiceRomajiNum.text = "0/0"
                        it.textRomajiChoiceHiraNum.text = "0/0"
                        it.textRomajiChoiceKataNum.text = "0/0"
                        it.textVoiceHwrHiraNum.text = "0/0"
                        it.textVoiceHwrKataNum.text = "0/0"
                        it.textHiraHwrKataNum.text = "0/0"
                        it.textKataHwrHiraNum.text = "0/0"
                        it.textRomajiHwrHiraNum.text = "0/0"
                        it.textRomajiHwrKataNum.text = "0/0"
                    }
                } else {
                    // On a failed tuple, the spinner and needRefresh are left as they were, and
                    // the user is sent back.
                    showFragmentToast("数据初始化错误，请重启APP")
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * 假名数据刷新
     */
    fun refreshData() {
        LogUtil.debug("假名数据刷新")
        // This spinner is hidden only by a successful tuple in the observer.
        binding.progressBarLoading.visible()
        this.viewModel.let {
            // Logged-in data comes back through tupleLiveData, not as a return value. When logged
            // out, defaultTuple(true) is assigned directly, and because LiveData.setValue is used
            // this must run on the main thread.
            if (AccountHelper.isLoggedIn()) {
                it.getKanaTupleData()
            } else {
                val tuple = KanaViewModel.defaultTuple(true)
                it.tupleLiveData.value = tuple
            }
        }
    }

    // 发送加量事件，刷新数据后开始学习
    fun reciteMore(autoCount: Int) {
        // Saved before refreshData so it is already stored when the reload begins. The fields are
        // today's start time, autoCount and 0.
        KanaReciteMoreStore.save(
            KanaReciteMore(
                todayStartTime(),
                autoCount,
                0
            )
        )
        // Marks the data busy and queues the recite navigation, which the observer runs once the
        // new tuple renders.
        this.needRefresh = true
        this.pendingRecite = true
        refreshData()
    }

    /**
     * Gate for every navigation from this screen's tiles and buttons. While a reload or earlier
     * navigation is pending, it only shows a toast.
     */
    fun checkData(callback: () -> Unit) {
        if (needRefresh) {
            showFragmentToast("正在更新数据，请稍后")
            return
        }
        // Set before handing the wrapped callback to runIfLoggedIn, so a quick second tap is
        // rejected and the screen reloads on resume.
        needRefresh = true
        findNavController().runIfLoggedIn(checkDataAction(callback))
    }
}
