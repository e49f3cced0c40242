/*
 * Routes list, search and calendar callbacks from several screens to those screens' own adapters,
 * view models and navigation helpers. One instance serves one screen: `owner` is that screen, and
 * `kind` picks which branch of the multi-screen callbacks runs. Each branch casts `owner` to the
 * type it expects, so a `kind` that does not match the owner fails with a ClassCastException. The
 * single-screen callbacks (word search result, month change, text change) cast `owner` without
 * looking at `kind`.
 */
package app.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.common.base.Function
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToConversation
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookCollect
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.conversation.common.main.ConversationMainFragment
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DWordSearchCallback
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.exam.collect.book.ExamQuestionUserBookFragment
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
import com.zenlazo.learn.app.exam.paper.subject.ExamPaperSubjectTestFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.app.word.calendar.CalendarReviewFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import search.OptionSearch

/**
 * Item click, child click, load-more, search and calendar callbacks of several screens;
 * [kind] selects the screen and [owner] is that screen.
 */
class CallbackDispatcher(
    val owner: Any?,
    val kind: Int
) :
    Function<Any?, Any?>,
    OnItemClickListener,
    SwipeRecyclerView.LoadMoreListener,
    DWordSearchCallback,
    OptionSearch.Listener,
    OnItemChildClickListener,
    CalendarView.OnMonthChangeListener {

    /**
     * Opens the detail sheet for the chosen search through the detail view's presenter fragment,
     * and does nothing while the presenter is null.
     */
    override fun onResult(search: DWordSearch) {
        val v = owner as DictWordDetailView
        val presenter = v.presenter
        if (presenter != null) {
            presenter.fragment.navToDictWordDetailSheet(search)
        }
    }

    /**
     * The record itself is returned unchanged.
     */
    override fun apply(input: Any?): Any? {
        // A cast only, so a non-Record input throws ClassCastException and a null input returns
        // null.
        val record = input as Record?
        return record
    }

    /**
     * `i` is the adapter position and is used directly as an index into each screen's data list,
     * except for `kind` 18. Any `kind` not listed falls into the last branch.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            3 -> {
                val fragment = owner as ConversationMainFragment
                fragment.navToConversation(i)
            }
            7 -> {
                val fragment = owner as ExamQuestionUserBookFragment
                fragment.navToExamQuestionUserBookCollect(fragment.listAdapter.data[i])
            }
            8 -> {
                val fragment = owner as ExamQuestionErrorBookListFragment
                fragment.navToExamQuestionDetail(fragment.listAdapter.data[i], 0)
            }
            9 -> {
                val fragment = owner as ExamPaperSubjectTestFragment
                fragment.navToExamResult(1, fragment.historyListAdapter.data[i])
            }
            10 -> {
                val fragment = owner as ExamQuestionSearchFragment
                fragment.examQuestionDetail(fragment.listAdapter.data[i], true)
            }
            12 -> {
                val fragment = owner as GrammarSearchFragment
                fragment.grammarDetail(fragment.listAdapter.data[i], true)
            }
            13 -> {
                val fragment = owner as KanaCardFragment
                fragment.navToKanaDetail(fragment.cardAdapter.data[i].hiragana.orEmpty())
            }
            15 -> {
                val fragment = owner as KanjiBookKanjiListFragment
                fragment.navToKanjiDetail(fragment.listAdapter.data[i], 0)
            }
            17 -> {
                val fragment = owner as PayFragment
                // Single choice: every row is deselected first, then only the tapped row is
                // marked, so exactly one plan ends up selected.
                for (item in fragment.payAdapter.data) {
                    item.isSelect = false
                }
                val payInfo = fragment.payAdapter.data[i]
                // The view model keeps the chosen plan's type and id, so the selection lives on
                // there, not only in the row flags.
                fragment.viewModel.vipType = payInfo.vipType
                fragment.viewModel.payInfoId = payInfo.objectId
                payInfo.isSelect = true
                // The whole list is redrawn because the previously selected row may be anywhere in
                // the list.
                fragment.payAdapter.notifyDataSetChanged()
            }
            18 -> {
                val fragment = owner as ReadingFragment
                // With one header view, a tap at adapter position 1 opens readings[0].
                val readings = fragment.readingAdapter.data
                // The list has header views, so the adapter position is shifted by their count.
                fragment.navToReadingDetail(readings[i - fragment.binding!!.recycler.headerCount].objectId)
            }
            else -> {
                val fragment = owner as KanjiSegmentListFragment
                val single = fragment.listAdapter.data[i]
                // Rows flagged `ood` are ignored. Other rows open the word detail for `normal`,
                // with the search carrying the row's `wordId` as its objectId.
                if (!single.ood) {
                    val search = DWordSearch(single.normal)
                    search.objectId = single.wordId
                    fragment.navToDictWordDetail(search, false)
                }
            }
        }
    }

    /**
     * Logs the new month and refreshes the calendar screen's title. It assumes `owner` is the
     * calendar review screen whatever `kind` is.
     */
    override fun onMonthChange(year: Int, month: Int) {
        val v = owner as CalendarReviewFragment
        LogUtil.debug("year = $year month = $month")
        v.updateTitle(year, month)
    }

    override fun onTextChanged(query: String?) {
        val v = owner as DictVerbSearchFragment
        // A null query throws here. The keyword is stored before the search is started, so the
        // search sees the new text.
        v.viewModel.keyword = query!!
        v.viewModel.search(true, 0)
    }

    /**
     * `kind` 4 and 11 name their screens; every other kind is treated as the wordbook word list.
     * Each branch calls its view model's getListData with false.
     */
    override fun onLoadMore() {
        when (kind) {
            4 -> (owner as DictUserBookListFragment).viewModel.getListData(false)
            11 -> (owner as GrammarNoteListFragment).viewModel.getListData(false)
            else -> (owner as WordbookWordListFragment).viewModel.getListData(false)
        }
    }

    /**
     * Only `kind` 14 is handled explicitly; any other kind is treated as the lyrics collection
     * list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (kind) {
            14 -> {
                val fragment = owner as KanaEasyListFragment
                val kana = fragment.listAdapter.data[i]
                // The tapped child view's id picks the action. Taps on other child ids do nothing.
                when (view.id) {
                    R.id.ivLike -> {
                        // Only `collect == 1` counts as collected and leads to uncollecting; any
                        // other value collects the kana.
                        if (kana.collect == 1) {
                            // 取消收藏
                            fragment.viewModel.cancelCollect(kana)
                        } else {
                            // 收藏
                            fragment.viewModel.collect(kana)
                        }
                    }
                    R.id.ivPlay -> {
                        fragment.viewModel.play(kana)
                    }
                    R.id.ivSwitch -> {
                        // Hands the kana to the fragment's player instead of the view model.
                        fragment.player.requireKana(kana)
                    }
                }
            }
            else -> {
                val fragment = owner as LyricsCollectFragment
                val entity = fragment.listAdapter.data[i]
                // Only the row's collect mark reacts in the lyrics list; selected decides whether the
                // entry is uncollected or collected by its objectId.
                if (view.id == R.id.iv_select) {
                    if (entity.selected) {
                        // 取消收藏
                        fragment.viewModel.deleteLyricsCollect(entity.objectId)
                    } else {
                        // 收藏
                        fragment.viewModel.addLyricsCollect(entity.objectId)
                    }
                }
            }
        }
    }
}
