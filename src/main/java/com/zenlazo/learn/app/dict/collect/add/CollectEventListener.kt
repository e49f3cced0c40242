/*
 * Routes callbacks from list, swipe-list, search-box, calendar, token and kana-example widgets to
 * the screen that owns them. Each callback casts the untyped host to the screen class that its
 * kind number implies, then works on that screen's adapter data, view model or navigation helpers.
 * The only state is the host and kind pair fixed at construction. A kind that does not match the
 * host's class throws ClassCastException on the first callback. onItemChildClick, onMonthChange
 * and onResult ignore kind and always assume one particular host class.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamPaperSubjectTest
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanjiBookList
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.dict.example.list.ExampleListAdapter
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.exam.detail.ExamQuestionCollectSheetFragment
import com.zenlazo.learn.app.exam.paper.category.ExamPaperCategorySecondFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookFragment
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kanji.collect.book.KanjiUserBookFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.kanji.plan.book.category.KanjiBookCategorySecondFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.listening.ListeningFragment
import com.zenlazo.learn.app.listening.detail.ListeningDetailFragment
import com.zenlazo.learn.app.lyrics.detail.LyricsDetailFragment
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.app.phonics.PhonicsChartVowelFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import navigation.navigateAction
import search.OptionSearch

/**
 * Listener shared by several screens; [kind] selects which host type [host] is and what each callback does.
 */
class CollectEventListener(
    val host: Any,
    val kind: Int,
) : OnItemClickListener,
    KoreanSentenceView.OnTokenClickListener,
    OptionSearch.Listener,
    OnItemChildClickListener,
    SwipeRecyclerView.LoadMoreListener,
    ExampleKanaView.OnResultListener,
    CalendarView.OnMonthChangeListener {

    /**
     * The position indexes the host's own adapter list, not the adapter parameter. Any kind
     * without a branch here, for example 2 or 8, falls to the else branch and is cast to
     * WordbookWordListFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val fragment = host as WordPatchAddFragment
                val item = fragment.listAdapter.data[position]
                // Only rows with an objectId open a detail page. DictWordCollectAdapter shows rows
                // with an empty id as not yet collected, so tapping them does nothing.
                if (!TextUtils.isEmpty(item.objectId)) {
                    fragment.navToDictWordDetail(item, false)
                }
            }
            1 -> {
                val fragment = host as DictUserBookListFragment
                fragment.navToDictWordDetail(fragment.listAdapter.data[position], false)
            }
            4 -> {
                val fragment = host as DictSearchFragment
                val item = fragment.listAdapter.data[position]
                fragment.wordDetail(item, true)
            }
            5 -> {
                val fragment = host as DictVerbSearchFragment
                val item = fragment.historyListAdapter.data[position]
                fragment.selectWord(item, false)
            }
            6 -> {
                val fragment = host as ExamQuestionCollectSheetFragment
                // Flips the collect flag in place, so a false row becomes true and a second tap
                // returns it to false. The next line redraws only that row; without it the list
                // keeps showing the old state.
                fragment.listAdapter.data[position].collect = !fragment.listAdapter.data[position].collect
                fragment.listAdapter.notifyItemChanged(position)
            }
            7 -> {
                val fragment = host as ExamPaperCategorySecondFragment
                fragment.navToExamPaperSubjectTest(fragment.listAdapter.data[position])
            }
            9 -> {
                val fragment = host as ExploreFragment
                // Only the objectId of the tapped reading item is handed on, not the item itself.
                fragment.navToListeningDetail(fragment.readingListAdapter.data[position].objectId)
            }
            10 -> {
                val fragment = host as GrammarUserBookFragment
                val book: GrammarUserBook = fragment.listAdapter.data[position]
                val controller: NavController = fragment.findNavController()
                // The destination gets the book under the key "bundle_key_book", so the receiving
                // screen must read the same key. putSerializable requires GrammarUserBook to be
                // Serializable.
                controller.navigateAction(R.id.action_to_grammarUserBookListFragment, Bundle().apply {
                    putSerializable("bundle_key_book", book)
                })
            }
            11 -> {
                val fragment = host as GrammarNoteListFragment
                fragment.navToGrammarDetail(fragment.listAdapter.data[position], 0)
            }
            14 -> {
                val fragment = host as KanjiUserBookFragment
                val book: KanjiUserBook = fragment.listAdapter.data[position]
                val controller: NavController = fragment.findNavController()
                // Mirrors kind 10 for kanji books, using the same bundle key with a different
                // navigation action.
                controller.navigateAction(R.id.action_to_kanjiUserBookListFragment, Bundle().apply {
                    putSerializable("bundle_key_book", book)
                })
            }
            16 -> {
                val fragment = host as KanjiBookCategorySecondFragment
                fragment.navToKanjiBookList(fragment.listAdapter.data[position])
            }
            22 -> {
                val fragment = host as PhonicsChartVowelFragment
                fragment.player.playChart(fragment.listAdapter.data[position])
            }
            23 -> {
                val fragment = host as TranslateFragment
                // Closes the soft keyboard before showing the chosen translation, so it does not
                // cover the result.
                KeyboardUtils.hideKeyboard(fragment.requireActivity())
                fragment.showTranslate(fragment.listAdapter.data[position])
            }
            else -> {
                val fragment = host as WordbookWordListFragment
                fragment.navToDictWordDetail(fragment.listAdapter.data[position], false)
            }
        }
    }

    /**
     * Looks up the kana before checking which child view was clicked. Only the play button
     * triggers playback, and any other child id is ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = host as KanaCardFragment
        val kana: Kana = fragment.cardAdapter.data[position]
        if (view.id == R.id.list_user_search_playBtn) {
            fragment.player.requireKana(kana)
        }
    }

    /**
     * Called by SwipeRecyclerView when the user scrolls to the end of the list. Kinds other than
     * 15, 17 and 18 are treated as CalendarWordListFragment.
     */
    override fun onLoadMore() {
        when (kind) {
            15 -> {
                val fragment = host as KanjiUserBookListFragment
                fragment.mViewModel.getListData(false)
            }
            17 -> {
                val fragment = host as KanjiSearchFragment
                // The argument is true only while the list is still empty. For example, with 0
                // rows this calls search(true), and with 20 rows it calls search(false).
                fragment.viewModel.search(fragment.listAdapter.data.isEmpty())
            }
            18 -> {
                val fragment = host as ListeningFragment
                fragment.mViewModel.loadListeningData(false)
            }
            else -> {
                val fragment = host as CalendarWordListFragment
                fragment.fetchWords()
            }
        }
    }

    /**
     * Called when the calendar moves to another month. It refreshes the title and the month image
     * first, then asks the view model for that month's data.
     */
    override fun onMonthChange(year: Int, month: Int) {
        val fragment = host as PunchCalendarFragment
        LogUtil.log("year = $year month = $month")
        fragment.updateMonthTitle(year, month)
        fragment.binding.calendarImgYearMonth.setImageResource(R.drawable.bg_calendar_month)

        fragment.viewModel.loadMonth(year, month)
    }

    /**
     * The keyword is stored on the view model before search(true) runs, so the search reads the
     * new text. Reversing the two lines would search the previous keyword.
     */
    override fun onTextChanged(text: String?) {
        when (kind) {
            8 -> {
                val fragment = host as ExamQuestionSearchFragment
                fragment.mViewModel.keyword = text!!
                fragment.mViewModel.search(true)
            }
            else -> {
                val fragment = host as GrammarSearchFragment
                fragment.mViewModel.keyword = text!!
                fragment.mViewModel.search(true)
            }
        }
    }

    /**
     * Always treats the host as LyricsDetailFragment and opens the word in a sheet, not a full
     * detail page.
     */
    override fun onResult(word: DWordSearch) {
        val fragment = host as LyricsDetailFragment
        fragment.navToDictWordDetailSheet(word)
    }

    /**
     * Only the stem is used to build the search, whatever the kind. The surface, pos and offset
     * arguments are not read here.
     */
    override fun onTokenClick(stem: String, surface: String, pos: String, offset: Int) {
        when (kind) {
            // For kind 2 the host is any ExampleActionListener, not necessarily a fragment.
            2 -> {
                (host as DictWordDetailExampleView.ExampleActionListener).onSearch(DWordSearch(stem))
            }
            // If the adapter has no onWordClickListener set, the safe call makes the token click
            // do nothing.
            3 -> {
                (host as ExampleListAdapter).onWordClickListener?.onResult(DWordSearch(stem))
            }
            else -> {
                (host as ListeningDetailFragment).navToDictWordDetailSheet(DWordSearch(stem))
            }
        }
    }
}
