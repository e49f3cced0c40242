/*
 * Shows a month calendar for the current plan and keeps its title in step with the month on
 * screen. A clicked day selects the learned words whose startTime falls on that day and copies
 * them into the shared tuple's calendarWordList. It then navigates to the calendar word list. The
 * copy has to finish before navigation, because the next screen reads that list.
 */
package com.zenlazo.learn.app.word.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.listener.CallbackDispatcher
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.app.common.ext.navToCalendarWordList
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentCalendarReviewBinding
import navigation.nav
import ui.base.BannerFragment

/**
 * 日历复习：a month calendar of the current plan; picking a day lists the plan's words first
 * learned on that day (CalendarWordListFragment reads them from the tuple's calendarWordList).
 */
class CalendarReviewFragment : BannerFragment<BaseViewModel, FragmentCalendarReviewBinding>() {

    /**
     * Scoped to the activity, so its tuple is the same object the calendar word list screen reads.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.calendarLayoutToolbar.setupToolbar("日历复习") {
            nav().navigateUp()
        }
        with(binding.calendarViewCalendar) {
            updateTitle(curYear, curMonth)
            // Month changes come back through updateTitle.
            setOnMonthChangeListener(CallbackDispatcher(this@CalendarReviewFragment, 16))
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar) {}

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    // Only clicks open a day; a selection reported with isClick false does
                    // nothing.
                    if (isClick) openDay(calendar)
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTitle(year: Int, month: Int) {
        binding.calendarTxtMonth.text = "${year}年${month}月"
    }

    private fun openDay(calendar: Calendar) {
        // If no tuple is loaded yet, the tap is ignored.
        val tuple = wordViewModel.tupleLiveData.value ?: return
        val start = calendar.timeInMillis
        // The window is one day of 86,400,000 ms from the day's start. Because `until` excludes
        // end, a word started exactly at the next midnight counts for the next day.
        val end = start + 24 * 60 * 60 * 1000L
        val words: List<Word> = tuple.learnedList.filter { it.startTime in start until end }
        // The list is cleared and refilled in place, so the tuple keeps the same list object and
        // no earlier day's words remain.
        tuple.calendarWordList.clear()
        tuple.calendarWordList.addAll(words)
        // Zero-padded date, for example month 3 and day 5 become "-03-05".
        navToCalendarWordList("%d-%02d-%02d".format(calendar.year, calendar.month, calendar.day))
    }
}
