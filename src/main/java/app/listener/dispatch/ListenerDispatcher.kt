/*
 * One listener object implements five callback interfaces (load-more, dictionary search result,
 * LoadSir Transport, item click and kana word click) and routes each callback to a fixed target
 * object. The constructor pairs that target with an integer kind, and each `when` branch casts the
 * target to the type it expects. A mismatched pair therefore only fails with a ClassCastException
 * when the callback fires. Item click and load-more use separate kind numbers, and each has an
 * `else` branch that absorbs every unlisted kind. onResult, onWordClick and order ignore kind and
 * cast the target directly.
 */
package app.listener.dispatch

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiBookKanjiList
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DWordSearchCallback
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.explore.RecommendAdapter
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.plan.book.list.BookListAdapter
import com.zenlazo.learn.app.kanji.plan.book.list.KanjiBookFragment
import com.zenlazo.learn.app.listening.ListeningAdapter
import com.zenlazo.learn.app.listening.ListeningFragment
import com.zenlazo.learn.app.listening.detail.ListeningDetailFragment
import com.zenlazo.learn.app.lyrics.LyricsMainFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.app.word.list.learned.WordLearnedListFragment
import com.zenlazo.learn.app.word.list.not.WordNotLearnedListFragment
import com.zenlazo.learn.databinding.FragmentExploreBinding
import com.zenlazo.learn.databinding.FragmentListBinding
import com.zenlazo.learn.databinding.FragmentListeningDetailBinding
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.player.PlayerManager
import app.utils.AppUtils

/**
 * Shared listener whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class ListenerDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    SwipeRecyclerView.LoadMoreListener,
    DWordSearchCallback,
    Transport,
    OnItemClickListener,
    SegmentKanaView.OnWordClickListener {

    /**
     * Forwards the search result unchanged; the target must implement ExampleActionListener
     * whatever the kind is.
     */
    override fun onResult(result: DWordSearch) {
        (target as DictWordDetailExampleView.ExampleActionListener).onSearch(result)
    }

    /**
     * Branches 12, 19 and the else branch subtract the recycler's header count from position,
     * while the other branches index adapter data with position as given.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            11 -> {
                val fragment = target as ExamQuestionSearchFragment
                // Indexes the history adapter directly with no header adjustment and passes false
                // as the second argument.
                fragment.examQuestionDetail(fragment.historyListAdapter.data[position], false)
            }

            12 -> {
                val fragment = target as ExploreFragment
                val items = fragment.recommendAdapter.data
                // The `!!` throws if the fragment's binding is null, for example when the click
                // arrives after the view is gone.
                val binding = fragment.binding!! as FragmentExploreBinding
                // Here position counts header rows too, so with headerCount 1 a click at position
                // 3 opens the link of items[2].
                AppUtils.openLink(fragment, items[position - binding.recycler.headerCount].link)
            }

            15 -> {
                val fragment = target as GrammarSearchFragment
                fragment.grammarDetail(fragment.historyAdapter().data[position], false)
            }

            16 -> {
                val fragment = target as KanaErrorListFragment
                // A null hiragana becomes an empty string before navigation rather than being
                // passed as null.
                fragment.navToKanaDetail(fragment.listAdapter.data[position].hiragana.orEmpty())
            }

            17 -> {
                val fragment = target as KanjiUserBookListFragment
                fragment.navToKanjiDetail(fragment.listAdapter.data[position], 0)
            }

            18 -> {
                val fragment = target as KanjiBookFragment
                val book = fragment.listAdapter.data[position]
                fragment.navToKanjiBookKanjiList(book)
            }

            19 -> {
                val fragment = target as ListeningFragment
                val items = fragment.listAdapter.data
                val binding = fragment.binding!! as FragmentListBinding
                // This uses the same header offset as branch 12, so with two headers, position 2
                // opens items[0].
                fragment.navToListeningDetail(items[position - binding.recycler.headerCount].objectId)
            }

            20 -> {
                val fragment = target as ListeningDetailFragment
                // The `!!` throws if PlayerManager holds no music player at click time.
                val player = PlayerManager.musicPlayer!!
                // startTime is scaled by 1000 and truncated to Long, so a startTime of 2.5 seeks
                // to 2500.
                player.seekTo((fragment.listeningDetailAdapter.data[position].startTime * 1000).toLong())

                val binding = fragment.binding!! as FragmentListeningDetailBinding
                // The clicked row becomes currentIndex only while textRepeatOne is selected;
                // otherwise currentIndex keeps its old value.
                if (binding.textRepeatOne.isSelected) {
                    fragment.currentIndex = position
                }
            }

            else -> {
                // Every kind not matched above, including load-more kinds, lands here and is cast
                // to LyricsMainFragment.
                val fragment = target as LyricsMainFragment
                val binding = fragment.binding!! as FragmentListBinding
                val index = position - binding.recycler.headerCount
                fragment.navToLyricsDetail(fragment.listAdapter.data[index].objectId, 0)
            }
        }
    }

    /**
     * The kind selects which list loads further items. Each branch casts the target to a fixed
     * type.
     */
    override fun onLoadMore() {
        // Most branches pass false to their view model's loader; branches 25 and the else branch
        // call fragment methods with no argument.
        when (kind) {
            3 -> {
                val fragment = target as ConversationFragment
                fragment.viewModel.loadConversation()
            }

            7 -> {
                val fragment = target as DictWordNoteListFragment
                fragment.viewModel.getListData(false)
            }

            8 -> {
                val fragment = target as ExamQuestionUserBookListFragment
                fragment.viewModel.getListData(false)
            }

            9 -> {
                val fragment = target as ExamPaperHistoryFragment
                // The paper-history load also takes the fragment's current examPaper, so that
                // paper must be set before paging starts.
                fragment.viewModel.getPaperHistoryData(fragment.examPaper, false)
            }

            10 -> {
                val fragment = target as ExamQuestionNoteListFragment
                fragment.viewModel.getListData(false)
            }

            13 -> {
                val fragment = target as GrammarUserBookListFragment
                fragment.viewModel.getListData(false)
            }

            14 -> {
                val fragment = target as GrammarBookGrammarListFragment
                fragment.viewModel.loadGrammarList(false)
            }

            22 -> {
                val fragment = target as LyricsMineFragment
                fragment.viewModel.getListData(false)
            }

            23 -> {
                val fragment = target as ReadingWordListFragment
                fragment.viewModel.getWordListData(false)
            }

            25 -> {
                val fragment = target as WordLearnedListFragment
                fragment.requestWordList()
            }

            else -> {
                // Every unlisted kind, including item-click kinds such as 11 or 20, falls through
                // to WordNotLearnedListFragment.
                val fragment = target as WordNotLearnedListFragment
                fragment.loadMore()
            }
        }
    }

    /**
     * Only stem is used to build the search; reading, romaji and index are ignored, and a null
     * listener makes the click do nothing.
     */
    override fun onWordClick(stem: String, reading: String, romaji: String, index: Int) {
        (target as DictWordDetailExampleView).listener?.onSearch(DWordSearch(stem))
    }

    /**
     * This LoadSir callback treats the target as a String, whatever the kind is, and writes it
     * into the reminder text.
     */
    override fun order(context: Context?, v: View?) {
        val text = target as String
        if (v != null) {
            // The text is embedded inside 【】 in a fixed message; findViewById assumes the view
            // contains R.id.reminder.
            v.findViewById<TextView>(R.id.reminder).text = "暂时没有收录单词【$text】"
        }
    }
}
