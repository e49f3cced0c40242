/*
 * Lets one object stand in for many callback interfaces, with each method casting target to the
 * type it expects and acting on it. For the search, load-more, token and item-click callbacks, the
 * integer kind picks the branch, and any kind without its own branch falls to the else case. The
 * child-click, refresh, empty-view, seek and decoder-score callbacks ignore kind and serve a
 * single target type. The caller must pair kind with a matching target, because every cast uses as
 * and a mismatch throws ClassCastException only when the callback fires.
 */
package app.callback

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.conversation.common.list.ConversationAdapter
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DWordSearchCallback
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.example.book.DictExampleUserBookFragment
import com.zenlazo.learn.app.dict.example.list.DictExampleUserBookExampleListFragment
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookFragment
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListFragment
import com.zenlazo.learn.app.kanji.note.KanjiNoteListFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.mine.punch.PunchFragment
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryViewModel
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 多种匿名回调统一收口到同一个对象，由 kind 决定目标对象的类型和执行的分支
 *
 * 正常情况下 lambda 只做刷新 UI、直接打开页面、原地更新视图这些轻量分发
 */
class CallbackRouter(
    val target: Any,
    val kind: Int,
) : BinarySearchSeeker.SeekTimestampConverter,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo>,
    KoreanSentenceView.OnTokenClickListener,
    SwipeRecyclerView.LoadMoreListener,
    Transport,
    DWordSearchCallback,
    OnItemClickListener,
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 8 hands the search straight to an example-action listener. Any other kind treats target
     * as a word detail view and opens the word sheet through its presenter's fragment.
     */
    override fun onResult(search: DWordSearch) {
        when (kind) {
            8 -> (target as DictWordDetailExampleView.ExampleActionListener).onSearch(search)
            else -> {
                val detailView = target as DictWordDetailView
                val actions = detailView.presenter
                // While the detail view has no presenter there is no fragment to navigate from, so
                // the search is silently dropped.
                if (actions != null) {
                    actions.fragment.navToDictWordDetailSheet(search)
                }
            }
        }
    }

    /**
     * Asks the target fragment's view model for more data. Kind 6 and the final branch call
     * loaders that take no argument, while kinds 11, 16, 24, 25 and 28 pass false to theirs.
     */
    override fun onLoadMore() {
        when (kind) {
            6 -> {
                val f = target as EmergencyFragment
                f.getViewModel().getEmergency()
            }
            11 -> {
                val f = target as DictExampleUserBookExampleListFragment
                f.getViewModel().getListData(false)
            }
            16 -> {
                val f = target as ExamQuestionErrorBookFragment
                f.getViewModel().getListData(false)
            }
            24 -> {
                val f = target as KanjiNoteListFragment
                f.getViewModel().getListData(false)
            }
            25 -> {
                val f = target as LyricsCollectFragment
                f.getViewModel().getListData(false)
            }
            28 -> {
                val f = target as ReadingFragment
                f.getViewModel().loadReadingData(false)
            }
            else -> {
                // Every kind not listed above lands here, so such a router needs a reading-history
                // fragment as its target.
                val f = target as ReadingHistoryFragment
                f.getViewModel().getReadingHistory()
            }
        }
    }

    /**
     * Fills the empty-state layout, with target being the word that was looked up; the word is
     * embedded in the not-found message placed in tvEmpty.
     */
    override fun order(context: Context, view: View?) {
        val word = target as String
        // A null view gives nothing to update, so the call does nothing rather than throwing.
        if (view != null) {
            view.findViewById<TextView>(R.id.tvEmpty).text = "暂时没有收录单词【${word}】"
        }
    }

    /**
     * Ignores kind. The row is looked up by position in the fragment's own listAdapter data, not
     * in the adapter argument.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val f = target as KanaErrorListFragment
        val item = f.listAdapter.data[position]
        when (view.id) {
            R.id.favor -> {
                // An item whose collect is 1 gets cancelCollect, and any other value gets collect,
                // so the favor button toggles. Clicks on child ids other than favor and
                // textContent do nothing.
                if (item.collect == 1) f.viewModel.cancelCollect(item)
                else f.viewModel.collect(item)
            }
            R.id.textContent -> f.player.requireKana(item)
        }
    }

    /**
     * Pull-to-refresh ignores kind and always reloads the punch info of the target fragment.
     */
    override fun onRefresh() {
        val f = target as PunchFragment
        f.getViewModel().loadPunchInfo()
    }

    /**
     * Kind 4 forwards all four token values unchanged to the adapter's own listener; when that
     * listener is null the tap is dropped. Any other kind opens the word sheet searching by stem
     * alone, leaving surface, pos and index unused.
     */
    override fun onTokenClick(stem: String, surface: String, pos: String, index: Int) {
        when (kind) {
            4 -> {
                val adapter = target as ConversationAdapter
                adapter.tokenClickListener?.onTokenClick(stem, surface, pos, index)
            }
            else -> (target as ConversationFragment).navToDictWordDetailSheet(DWordSearch(stem))
        }
    }

    /**
     * Scales the seek time by provider.sampleRate per second, multiplying before dividing so sub-second
     * parts survive: seekToUs 2_500_000 with sampleRate 44_100 gives 110_250. The result is kept
     * within the bounds 0 and totalSamples - 1.
     */
    override fun timeUsToTargetTime(seekToUs: Long): Long {
        val provider = target as FlacStreamMetadata
        val offsetInChunk = seekToUs * provider.sampleRate / 1_000_000L
        // totalSamples must be at least 1: with 0 the range 0..-1 is empty, and coerceIn throws
        // IllegalArgumentException.
        return offsetInChunk.coerceIn(0L, provider.totalSamples - 1L)
    }

    /**
     * Ignores kind and rates a decoder against the target format. It gives 1 when the decoder
     * reports support, 0 when it does not, and -1 when the query throws, so a failed decoder ranks
     * below both other cases.
     */
    override fun getScore(decoderInfo: MediaCodecInfo): Int {
        val format = target as Format
        return try {
            if (decoderInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    /**
     * Opens a page for the tapped row. Each branch reads position from the target fragment's own
     * adapter data rather than the adapter argument; kind 13 reads from the fragment's history
     * adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            10 -> {
                val f = target as DictExampleUserBookFragment
                val book = f.listAdapter.data[position]
                val controller = f.findNavController()
                // The book is stored with putSerializable, so its type has to be Serializable;
                // from this screen the editable flag is always true.
                val bundle = Bundle().also {
                    it.putSerializable("bundle_key_book", book)
                    it.putBoolean("bundle_key_editable", true)
                }
                controller.navigate(R.id.action_dictExampleUserBookFragment_to_dictExampleUserBookExampleListFragment, bundle)
            }
            12 -> {
                val f = target as DictWordNoteListFragment
                f.navToDictWordDetail(f.listAdapter.data[position], false)
            }
            13 -> {
                val f = target as DictSearchFragment
                f.wordDetail(f.getHistoryAdapter().data[position], false)
            }
            14 -> {
                val f = target as ExamFragment
                f.navToExamResult(1, f.historyListAdapter.data[position])
            }
            15 -> {
                val f = target as ExamQuestionUserBookListFragment
                f.navToExamQuestionDetail(f.listAdapter.data[position], 0)
            }
            17 -> {
                val f = target as ExamPaperHistoryFragment
                f.navToExamResult(1, f.listAdapter.data[position])
            }
            18 -> {
                val f = target as ExamQuestionNoteListFragment
                f.navToExamQuestionDetail(f.listAdapter.data[position], 0)
            }
            19 -> {
                val f = target as GrammarUserBookListFragment
                // The same grammar detail page receives 1 from the user book list (kind 19) and 0
                // from the book's grammar list (kind 20).
                f.navToGrammarDetail(f.listAdapter.data[position], 1)
            }
            20 -> {
                val f = target as GrammarBookGrammarListFragment
                f.navToGrammarDetail(f.listAdapter.data[position], 0)
            }
            21 -> {
                val f = target as KanaCollectListFragment
                // orEmpty turns a null hiragana into an empty string, so the kana detail call
                // always receives a non-null value. Kind 23 below does the same.
                f.navToKanaDetail(f.listAdapter.data[position].hiragana.orEmpty())
            }
            23 -> {
                val f = target as KanaLearnedListFragment
                f.navToKanaDetail(f.listAdapter.data[position].hiragana.orEmpty())
            }
            else -> {
                // Any kind without a branch above falls here and needs a LyricsMineFragment
                // target; the row's objectId is passed together with 1.
                val f = target as LyricsMineFragment
                f.navToLyricsDetail(f.listAdapter.data[position].objectId, 1)
            }
        }
    }
}
