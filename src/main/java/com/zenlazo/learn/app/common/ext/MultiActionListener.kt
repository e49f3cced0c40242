/*
 * One class serves three callback interfaces, and each one reads the host and arg fields as
 * different types. Year changes take a calendar binding and its fragment. Load-more takes a footer
 * view and a downstream listener. Item child clicks take a word-list fragment and its adapter.
 * Each callback casts both fields with as, so an instance built for one pair throws
 * ClassCastException if another of its callbacks fires.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.recyclerview.DefineLoadMoreView
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.app.word.calendar.CalendarWordAdapter
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.app.word.list.goWordDetail
import com.zenlazo.learn.databinding.FragmentCalendarBinding
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class MultiActionListener(
    private val host: Any,
    private val arg: Any?,
) : SwipeRecyclerView.LoadMoreListener, CalendarView.OnYearChangeListener, OnItemChildClickListener {

    override fun onYearChange(year: Int) {
        val binding = host as FragmentCalendarBinding
        val fragment = arg as PunchCalendarFragment
        // The month comes from the calendar's currently selected date, so the title pairs the new
        // year with the month already selected.
        fragment.updateMonthTitle(year, binding.calendarViewCalendar.selectedCalendar.month)
    }

    override fun onLoadMore() {
        val footerView = host as DefineLoadMoreView
        // A null arg is allowed; then only the footer changes to its loading state.
        val loadmoreListener = arg as SwipeRecyclerView.LoadMoreListener?
        footerView.onLoading()
        loadmoreListener?.onLoadMore()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val fragment = host as CalendarWordListFragment
        val wordAdapter = arg as CalendarWordAdapter
        // The item is read from the fragment's listAdapter, not from the adapter passed in.
        val item = fragment.listAdapter.data[position]
        when (view.id) {
            R.id.imageViewCollect -> {
                // Rows without a dWord ignore the collect tap, and the sound tap returns the same
                // way.
                val dWord = item.dWord ?: return
                // When def is true the tap toggles: a count of 2 removes the collect, and a count
                // of 0 adds it. When def is false, the collect sheet opens instead.
                if (dWord.def) {
                    val count = dWord.count
                    if (count > 0) {
                        fragment.dictDetailViewModel.deleteDictWordCollect(dWord)
                    } else {
                        fragment.dictDetailViewModel.dictWordCollect(dWord)
                    }
                } else {
                    fragment.navToDictWordCollectSheet(dWord)
                }
            }

            R.id.imageViewSound -> {
                val dWord = item.dWord ?: return
                VoicePlayHelper.playWordVoice(
                    fragment.voicePlayer,
                    dWord.objectId,
                    dWord.sound,
                    fragment.voiceDownloadViewModel,
                    dWord
                )
            }

            // Only that row is redrawn, after showInter is set on its item; rows without a dWord
            // are left unchanged.
            R.id.imageViewShowInter -> {
                if (item.dWord != null) {
                    item.showInter = true
                    wordAdapter.notifyItemChanged(position)
                }
            }

            R.id.imageViewHideInter -> {
                if (item.dWord != null) {
                    item.showInter = false
                    wordAdapter.notifyItemChanged(position)
                }
            }

            // reviewPosition is stored before navigating, together with the tapped position passed
            // on.
            R.id.clDefine -> {
                if (item.dWord != null) {
                    fragment.reviewPosition = position
                    fragment.goWordDetail(fragment.wordViewModel, fragment.wordList, position, 18)
                }
            }
        }
    }
}
