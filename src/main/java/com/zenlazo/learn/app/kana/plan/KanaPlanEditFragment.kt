/*
 * Lets the user choose how many kana to study each day, saves that choice per user in shared
 * preferences, and offers a reset of all study records. initView reads the shared tuple from the
 * activity-scoped KanaViewModel, works out the total and the remaining days, and wires up the
 * wheel and both buttons. The wheel callback keeps selectedDailyNum up to date, and confirm saves
 * it only when it is above zero. createObserver handles the reset result that resetPlan produces.
 */
package com.zenlazo.learn.app.kana.plan

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import viewext.onSingleClick
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupWordPlanWheel
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentKanaPlanEditBinding
import navigation.nav
import app.util2.CommonUtils

class KanaPlanEditFragment : BannerFragment<BaseViewModel, FragmentKanaPlanEditBinding>() {

    val kanaViewModel: KanaViewModel by activityViewModels()
    var selectedDailyNum = 0
    /**
     * The default of 104 is replaced in initView by the tuple's list size before any progress is
     * drawn.
     */
    var totalKanaCount = 104

    override fun createObserver() {
        // On success the bar is zeroed before the screen navigates up; on failure the error
        // message is shown and the screen stays open.
        kanaViewModel.resetPlanState.observe(viewLifecycleOwner) {
            parseState(it, {
                updateProgress(0)
                showFragmentToast("重置成功")
                nav().navigateUp()
            }, { error ->
                showFragmentToast(error.errorMsg)
            })
        }
    }

    override fun initView(bundle: Bundle?) {
        val toolbar = binding.toolbar
        toolbar.setNavigationClickListener { nav().navigateUp() }

        // If no tuple is loaded, the screen closes at once and skips all setup.
        val tuple = kanaViewModel.tupleLiveData.value ?: run {
            findNavController().navigateUp()
            return
        }

        totalKanaCount = tuple.allKanaList.size

        val userId = AccountHelper.getUserId()
        // The key includes the user id, so each account keeps its own plan; the plan falls back to
        // 5 when none is saved.
        val plan = sp("shared_file_config_all_2").getInt("key_kana_plan_daily_num" + userId, 5)
        // For example, 104 kana with 30 recited leaves 74, which at 5 a day gives 14.8, rounded up
        // to 15 days.
        val endDays = CommonUtils.divideRoundUp((totalKanaCount - tuple.totalRecitedNum), plan)

        binding.wheelPlan.setupWordPlanWheel(totalKanaCount, tuple.totalRecitedNum, plan) { num, day ->
            updatePlanText(num, day)
            selectedDailyNum = num
        }

        // 确认修改
        binding.buttonConfirm.onSingleClick {
            // selectedDailyNum stays 0 until the wheel reports a pick, so confirming without one
            // shows a prompt instead of saving.
            if (selectedDailyNum > 0) {
                val currentUserId = AccountHelper.getUserId()
                sp("shared_file_config_all_2").putInt("key_kana_plan_daily_num" + currentUserId, selectedDailyNum)
                findNavController().navigateUp()
            } else {
                showFragmentToast("请选择每日计划")
            }
        }

        // 重置
        binding.buttonReset.onSingleClick {
            showMessage(
                message = "重置会清空所有学习记录且无法恢复，是否确定重置？",
                title = "是否重置计划",
                positiveAction = {
                    kanaViewModel.resetPlan()
                },
                negativeButtonText = "取消"
            )
        }

        updateProgress(tuple.totalRecitedNum)
        updatePlanText(plan, endDays)
    }

    fun updateProgress(recited: Int) {
        // The percentage is truncated, so 30 of 104 gives 28.8 and shows as 28.
        binding.progressBar.progress = ((recited.toFloat() / totalKanaCount.toFloat()) * 100).toInt()
        binding.textWordNum.text = "${recited}/${totalKanaCount}"
    }

    fun updatePlanText(plan: Int, endDay: Int) {
        val tuple = kanaViewModel.tupleLiveData.value
        // A completed tuple overrides the given plan and days with the finished message.
        if (tuple != null && tuple.isComplete) {
            binding.textDaily.text = "五十音已全部学完，可继续复习！"
            binding.textEndDay.text = "全部学完"
        } else {
            binding.textDaily.text = "每日${plan}个，剩余${endDay}天"
            val formattedDate = CommonUtils.dateAfterDays(endDay)
            binding.textEndDay.text = "完成日期：${formattedDate}"
        }
    }
}
