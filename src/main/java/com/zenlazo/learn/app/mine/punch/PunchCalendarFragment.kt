/*
 * Shows a month calendar marking the user's punch days and lets them spend make-up cards to punch
 * past days that have no mark. refresh() asks the account and punch view models for user stats,
 * the shown month and the card balance. The observers in createObserver put those results into the
 * view model's schemeMap, the calendar marks and the count texts. Tapping an unmarked past day
 * asks for confirmation and sends its time in seconds; on success the day is marked, the local
 * card count drops by one and the stats update. viewModel.punchCardInfo stays null until a card
 * info or claim result arrives, and both click handlers refuse to act until then.
 */
package com.zenlazo.learn.app.mine.punch

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showMessage
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.common.ext.launchRequest
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentCalendarBinding
import app.util2.CommonUtils
import viewext.setOnClick
import app.utils.AppUtils
import dates.todayStartTime
import helper.formatDate
import com.zenlazo.learn.app.common.ext.appendClickable
import viewext.themeColor

class PunchCalendarFragment : BannerFragment<PunchInfoViewModel, FragmentCalendarBinding>() {
    /**
     * Scoped to this fragment by viewModels; its userInfoResult feeds the punch stats after
     * refresh() calls userInfoUpdate.
     */
    private val accountViewModel by viewModels<AccountViewModel>()

    override fun createObserver() {
        viewModel.punchList.observe(viewLifecycleOwner) { data ->
            LogUtil.log("PunchCalendarFragment 收到消息")
            // An empty list changes nothing: the earlier marks stay and setSchemeDate is not
            // called again.
            if (data.isEmpty()) return@observe
            val schemeColor = context!!.themeColor(
                com.zenlazo.learn.R.attr.calendarSelectedTextColor
            )
            // Each entry becomes a key in the shared schemeMap, so days already marked from other
            // months stay in the map and all of them are handed to the calendar at once.
            for (calendar in data) {
                addPunchDate(calendar, schemeColor)
            }
            binding.calendarViewCalendar.setSchemeDate(viewModel.schemeMap)
        }
        // Info and claim results both replace the cached punchCardInfo, which the click handlers
        // read for the balance and the days left until the next claim.
        viewModel.punchCardInfoResult.observe(viewLifecycleOwner) {
            LogUtil.log("punchCardInfoData 收到消息")
            parseState(it, { data ->
                viewModel.punchCardInfo = data
                updatePunchCardCount(data)
            }, { e ->
                showFragmentToast(e.message)
            })
        }
        viewModel.punchCardGetResult.observe(viewLifecycleOwner) {
            LogUtil.log("punchCardGetData 收到消息")
            parseState(it, { data ->
                showFragmentToast("领取成功")
                viewModel.punchCardInfo = data
                updatePunchCardCount(data)
            }, { e ->
                showFragmentToast(e.message)
            })
        }
        // After a successful make-up punch the day is marked from the returned data. The cached
        // card count is lowered locally rather than reloaded, and the stats are taken from the
        // same response.
        viewModel.punchResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { data ->
                val schemeColor = context!!.themeColor(
                    com.zenlazo.learn.R.attr.calendarSelectedTextColor
                )
                addPunchDate(data, schemeColor)
                binding.calendarViewCalendar.setSchemeDate(viewModel.schemeMap)
                viewModel.punchCardInfo?.let {
                    // This only runs when card info was loaded; with a count of 3 the text shows
                    // 2.
                    it.num -= 1
                    updatePunchCardCount(it)
                }
                updatePunchStats(data.punchDays, data.punchDuration)
            }, { e ->
                showFragmentToast(e.message)
            })
        }
        accountViewModel.userInfoResult.observe(viewLifecycleOwner) { state ->
            LogUtil.log("PunchCalendarFragment loginData 收到消息")
            parseState(state, {
                LogUtil.log("PunchCalendarFragment loginData onSuccess")
                updatePunchStats(it.punchDays, it.punchDuration)
            }, {
                // Failures to load user info go to AppUtils.handleAuthError instead of a plain
                // toast.
                AppUtils.handleAuthError(this, it)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // While the year page is open, the navigation button closes it instead of leaving the
            // screen; the back callback below does the same.
            calendarLayoutToolbar.setNavigationClickListener {
                if (calendarViewCalendar.isYearSelectLayoutVisible) {
                    toggleCalendarExpand()
                } else {
                    findNavController().navigateUp()
                }
            }
            // Every month switch retitles the header and asks the view model for that month's
            // punches.
            calendarViewCalendar.setOnMonthChangeListener { year, month ->
                updateMonthTitle(year, month)
                viewModel.loadMonth(year, month)
            }
            // The year listener gets only the year, so the title and load use the calendar's
            // current year and month.
            calendarViewCalendar.setOnYearChangeListener {
                updateMonthTitle(calendarViewCalendar.curYear, calendarViewCalendar.curMonth)
                viewModel.loadMonth(calendarViewCalendar.curYear, calendarViewCalendar.curMonth)
            }
            calendarViewCalendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    LogUtil.log("calendar time = ${calendar.timeInMillis / 1000} isClick = $isClick")
                    // Selections not made by a click, such as ones raised by month changes, are
                    // only logged.
                    if (isClick) {
                        val selectTime = calendar.timeInMillis
                        if (viewModel.punchCardInfo == null) {
                            showFragmentToast("正在加载补签卡数据，请稍后")
                            return
                        }
                        val schemeColor = context!!.themeColor(
                            com.zenlazo.learn.R.attr.calendarSelectedTextColor
                        )
                        val itemMap = viewModel.schemeMap
                        // Build the scheme key for the start of the selected day
                        val cal = java.util.Calendar.getInstance()
                        // dayIndex is treated as returning seconds, so it is multiplied by 1000
                        // before being set as milliseconds on the Calendar.
                        cal.timeInMillis = dayIndex(selectTime) * 1000
                        val scheme = Calendar()
                        scheme.setYear(cal.get(java.util.Calendar.YEAR))
                        // java.util.Calendar months start at 0, so January (0) becomes 1 to match
                        // the calendar library's months.
                        scheme.setMonth(cal.get(java.util.Calendar.MONTH) + 1)
                        scheme.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH))
                        scheme.setSchemeColor(schemeColor)
                        // Days already punched are ignored; this depends on this key matching the
                        // toString of the items addPunchDate stores.
                        if (itemMap.containsKey(scheme.toString())) return
                        val i = selectTime / 1000
                        val todayIndex = todayStartTime() / 1000
                        // Both sides are seconds; any selection later than the start of today is
                        // ignored, so future days cannot be made up.
                        if (i > todayIndex) return
                        // The balance check comes after the date checks, so tapping a marked or
                        // future day never shows the shortage message.
                        if (viewModel.punchCardInfo!!.num <= 0) {
                            showFragmentToast("补签卡数量不足")
                            return
                        }
                        this@PunchCalendarFragment.showMessage(
                            "是否消耗一张补签卡对日期${
                                formatDate(
                                    selectTime
                                )
                            }进行打卡？",
                            positiveButtonText = "确定", positiveAction = {
                                viewModel.launchRequest(
                                    {
                                        viewModel.punchTime(
                                            HashMap<String, String>().apply {
                                                // The time goes as whole seconds in a string, for
                                                // example 12,345,000 ms becomes "12345"; the answer
                                                // arrives through punchResult.
                                                this["punchTime"] = "${selectTime / 1000}"
                                            }
                                        )
                                    },
                                    viewModel.punchResult,
                                    loadingMessage = "正在补打卡，请稍后……"
                                )
                            }, cancelable = false)
                    }
                }

                override fun onCalendarOutOfRange(calendar: Calendar) {

                }
            })
            calendarImgYearMonth.setOnClick {
                toggleCalendarExpand()
            }
            updateMonthTitle(calendarViewCalendar.curYear, calendarViewCalendar.curMonth)
            appViewModel.userInfo.value?.let {
                updatePunchStats(it.punchDays, it.punchDuration)
            }
            // Link color for the clickable claim text appended after the plain question.
            val teal200 = context!!.getColor(com.zenlazo.learn.R.color.clickColor)
            calendarTxtPunchCardGet.append("如何获得补签卡？")
            calendarTxtPunchCardGet.appendClickable("点此领取", teal200) {
                if (viewModel.punchCardInfo == null) {
                    showFragmentToast("正在加载补签卡数据，请稍后")
                    return@appendClickable
                }
                // Only VIP accounts may claim, and then only when the cached days count has
                // reached zero.
                if (!AccountHelper.isVip()) {
                    showFragmentToast("会员才可以每30天领取1张补签卡")
                    return@appendClickable
                }
                if (viewModel.punchCardInfo!!.days > 0) {
                    showFragmentToast("会员每30天可以领取一张，还剩${viewModel.punchCardInfo!!.days}天")
                    return@appendClickable
                }
                // The flag key_punch_card_tips defaults to false, so the explanation dialog is
                // shown until the user presses its claim button once. Dismissing it another way
                // leaves the flag false.
                val sharedPref = this@PunchCalendarFragment.sp("shared_file_config_all_2")
                val isFirstLaunch =
                    sharedPref.getBoolean("key_punch_card_tips", false)
                if (!isFirstLaunch) {
                    showMessage(
                        "会员每30天可以领取1张补签卡，也可以通过参加活动获取补签卡!",
                        positiveButtonText = "领取",
                        positiveAction = {
                            this@PunchCalendarFragment.sp("shared_file_config_all_2")
                                .putBoolean("key_punch_card_tips", true)
                            viewModel.launchRequest({
                                viewModel.getPunchCard()
                            }, viewModel.punchCardGetResult, loadingMessage = "正在领取中，请稍后……")
                        }
                    )
                    return@appendClickable
                }
                // Once the tip was seen, the claim request is sent directly; the result goes to
                // punchCardGetResult.
                viewModel.launchRequest({
                    viewModel.getPunchCard()
                }, viewModel.punchCardGetResult, loadingMessage = "正在领取中，请稍后……")
            }
            binding.calendarTxtPunchCardGet.text
        }
        // Registered with this fragment as lifecycle owner and always enabled, so every back press
        // while the fragment is started goes through this handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.calendarViewCalendar.isYearSelectLayoutVisible) {
                        toggleCalendarExpand()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            })
    }

    override fun refresh() {
        // These three requests are independent; each fills its own LiveData, which the observers
        // in createObserver handle.
        accountViewModel.userInfoUpdate()
        viewModel.loadMonth(
            binding.calendarViewCalendar.curYear,
            binding.calendarViewCalendar.curMonth
        )
        viewModel.launchRequest({
            viewModel.getPunchCardInfo()
        }, viewModel.punchCardInfoResult)
    }

    private fun updatePunchStats(punchDays: Int, punchDuration: Int) {
        binding.run {
            calendarTxtPunchDays.text = punchDays.toString()
            calendarTxtPunchDuration.text = punchDuration.toString()
        }
    }

    private fun updatePunchCardCount(punchCardInfo: PunchCardInfo) {
        binding.run {
            calendarTxtPunchCard.text = punchCardInfo.num.toString()
        }
    }

    private fun addPunchDate(punchInfo: PunchInfo, schemeColor: Int) {
        // The key is the item's toString, so a second punch on the same day replaces the entry
        // instead of adding one.
        viewModel.schemeMap[CommonUtils.toCalendarItem(schemeColor, punchInfo.punchTime).toString()] =
            CommonUtils.toCalendarItem(schemeColor, punchInfo.punchTime)
    }

    /**
     * The header reads as CommonUtils.typeName of the month, a space, then the year.
     */
    fun updateMonthTitle(year: Int, month: Int) {
        binding.run {
            calendarTxtMonth.text =
                CommonUtils.typeName(month) + " " + year
        }
    }

    /** Start (local time) of the day holding [time] (epoch milliseconds), in seconds. */
    private fun dayIndex(time: Long): Long = java.util.Calendar.getInstance().run {
        // Clearing hour, minute, second and millisecond moves the time to local midnight: a
        // selection at 15:20 becomes 00:00 of that day before the division.
        timeInMillis = time
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
        timeInMillis / 1000
    }

    /**
     * The arrow icon follows the year page: drop-down while it is closed and drop-up while it is
     * open.
     */
    private fun toggleCalendarExpand() {
        binding.run {
            val isExpanded = calendarViewCalendar.isYearSelectLayoutVisible
            if (isExpanded) {
                // Closing the year page shows the month of the selected day again.
                calendarViewCalendar.closeYearSelectLayout()
                calendarImgYearMonth.setImageResource(com.zenlazo.learn.R.drawable.ic_drop_down)
            } else {
                val curYear = calendarViewCalendar.selectedCalendar.year
                // The year page opens at the year of the selected day, not at the year currently
                // being shown.
                calendarViewCalendar.showYearSelectLayout(curYear)
                calendarImgYearMonth.setImageResource(com.zenlazo.learn.R.drawable.ic_drop_up)
            }
        }
    }
}
