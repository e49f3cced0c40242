/*
 * Routes callbacks from many list, refresh, search, keyboard and custom-view listener interfaces
 * to actions on one target object. Each callback casts target to the type it expects, and several
 * choose that type by kind. The target and kind given at construction must therefore match the
 * callbacks that will fire, or the cast throws ClassCastException. Most actions read the tapped
 * row from the target's listAdapter.data and then navigate, play audio, copy, share or load more.
 * onApplyWindowInsets instead forwards keyboard height and visibility to a ToolDialog and stores
 * the last positive height in preferences.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.device.ClipboardUtil
import search.OptionSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.navToGrammarBookList
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.keyboardx.ToolDialog
import com.zenlazo.learn.app.common.utils.AppStorageUtils
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DWordSearchCallback
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.example.list.DictExampleUserBookExampleListFragment
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategorySecondFragment
import com.zenlazo.learn.app.grammar.plan.book.list.GrammarBookFragment
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.app.kanji.detail.KanjiAnimView
import com.zenlazo.learn.app.kanji.note.KanjiNoteListFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.ranking.LyricsRankingFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.phonics.PhonicsChartConsonantFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.internal.Lambda

/**
 * The kinds tested here are 3, 4, 5, 7, 8, 9, 11, 12, 14, 15, 17, 18 and 20. Any other value falls
 * to each callback's else branch.
 */
class ViewEventDispatcher(val target: Any, val kind: Int) : OnApplyWindowInsetsListener, Transport,
    SwipeRefreshLayout.OnRefreshListener, OnItemChildClickListener,DWordSearchCallback, ExampleKanaView.OnTextChangedListener,
    SwipeRecyclerView.LoadMoreListener, OnItemClickListener,KanjiAnimView.OnKanjiAnimListener, OptionSearch.Listener,  KoreanSentenceView.OnTokenClickListener{

    /**
     * Stores the function with kind 2, for onRefresh, which ignores kind and invokes target. The
     * cast throws ClassCastException if the function is not a Lambda instance.
     */
    constructor(function: () -> Unit) : this(function as Lambda<*>, 2)

    override fun onResult(item: DWordSearch) {
        // Kind 5 navigates through the view's presenter fragment and does nothing while presenter
        // is null. Every other kind treats target as the example-list fragment.
        when(kind){
            5-> (target as DictWordDetailView).apply {
                presenter?.let { it.fragment.navToDictWordDetailSheet(item) }
            }
            else-> (target as DictExampleUserBookExampleListFragment).apply {navToDictWordDetailSheet(item)}
        }
    }

    /**
     * Sets the loading layout's tips text to target, which must be a String. A null view throws
     * NullPointerException.
     */
    override fun order(ctx: Context, v: View?) {
        (v!!.findViewById<View>(R.id.tv_loading_tips) as TextView).text = target as String
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {
        // pos indexes listAdapter.data directly in every branch but the last.
        when(kind){
            8-> (target as GrammarBookCategorySecondFragment).apply{
                navToGrammarBookList(listAdapter.data[pos])
            }
            9-> (target as GrammarBookFragment).apply{
                navToGrammarBookGrammarList(listAdapter.data[pos])
            }
            11->(target as KanaEasyListFragment).apply{
                navToKanaDetail(listAdapter.data[pos].hiragana.orEmpty())
            }
            12->(target as KanaNotLearnListFragment).apply{
                navToKanaDetail(listAdapter.data[pos].hiragana.orEmpty())
            }
            14->(target as KanjiNoteListFragment).apply{
                navToKanjiDetail(listAdapter.data[pos], 0)
            }
            17->(target as LyricsCollectFragment).apply{
                navToLyricsDetail(listAdapter.data[pos].objectId, 0)
            }
            18->(target as LyricsRankingFragment).apply{
                navToLyricsDetail(listAdapter.data[pos].objectId, 0)
            }
            20->(target as PhonicsChartConsonantFragment).apply{
                player.playChart(listAdapter.data[pos])
            }
            else->(target as ReadingHistoryFragment).apply{
                // Header rows shift adapter positions, so the header count is subtracted. With one
                // header, pos 3 reads data[2].
                navToReadingDetail(listAdapter.data[pos - binding.recycler.headerCount].objectId)
            }
        }
    }

    override fun onTextChanged(text: String?) {
        (target as KanjiSearchFragment).apply {
            // A null text throws NullPointerException. The keyword is set before search(true), so
            // the search uses the new text.
            viewModel.keyword = text!!
            viewModel.search(true)
        }
    }

    override fun onRefresh() {
        (target as () -> Unit).invoke()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {

        // Kinds 3 and 4 handle copy, voice and share buttons on conversation and emergency rows.
        // Other kinds handle kana play and collect. A click on any other child id does nothing.
        when(kind){
            3 -> (target as ConversationFragment).apply {
                val item = listAdapter.data[pos]
                when (view.id) {
                    // The copy runs first, and the toast is shown after it through also.
                    R.id.tv_copy -> ClipboardUtil.copy(item.sent).also {
                        showFragmentToast("已复制到剪切板"
                        )
                    }
                    R.id.iv_voice -> {
                        VoicePlayHelper.playExampleVoice(
                            player,
                            item.objectId,
                            item.sound,
                            voiceDownloadViewModel,
                            null
                        )
                    }
                    // Sends the sentence as plain text through a system chooser, so the user picks
                    // the receiving app each time.
                    R.id.tv_share -> {
                        val look: Activity = requireActivity()
                        val text = item.sent
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                        }
                        look.startActivity(Intent.createChooser(intent, "选择分享方式"))
                    }
                }
            }
            4-> (target as EmergencyFragment).apply{
                val item = listAdapter.data[pos]
                when(view.id){
                    R.id.tv_copy -> ClipboardUtil.copy(item.sentence).also {
                        showFragmentToast("已复制到剪切板")
                    }
                    R.id.iv_voice->{
                        val sentenceId = item.sentenceId
                        val model = voiceViewModel
                        // The URL is a fixed base with sentenceId appended. The file goes to the
                        // app's voice directory, and the outcome arrives through the view model's
                        // downloadResult.
                        val url = "https://media.example/voice/emergency2/" + sentenceId
                        val absolutePath = AppStorageUtils.getVoiceDir().absolutePath
                        model.downloadDictVoice(absolutePath, sentenceId, url, model.downloadResult)
                    }
                    R.id.tv_share->{
                        val look:Activity = requireActivity()
                        val text = item.sentence
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                        }
                        look.startActivity(Intent.createChooser(intent, "选择分享方式"))
                    }
                }
            }
            else->(target as KanaCollectListFragment).apply{
                val item = listAdapter.data[pos]
                when(view.id){
                    R.id.tv_kana_easy_play->{
                        player.requireKana(item)
                    }
                    R.id.iv_kana_easy_collect->{
                        // Only collect == 1 counts as collected. Any other value, 0 included,
                        // leads to collect.
                        if(item.collect==1){
                            kanaViewModel.cancelCollect(item)
                        }else{
                            kanaViewModel.collect(item)
                        }
                    }
                }
            }
        }

    }

    /**
     * Only word is used, to open a dictionary detail sheet. sound, tag and pos are ignored.
     */
    override fun onTokenClick(
        word: String,
        sound: String,
        tag: String,
        pos: Int
    ) {
        (target as TranslateFragment).apply {
            navToDictWordDetailSheet(DWordSearch(word))
        }
    }

    override fun onLoadMore() {
        // Kinds 7 and 15 pass false to their loaders. Any other kind passes true to the lyrics
        // search only while its adapter holds no rows.
        when(kind){
            7-> (target as ExamQuestionErrorBookListFragment).viewModel.getListData(false)
            15-> (target as KanjiBookKanjiListFragment).viewModel.loadList(false)
            else-> (target as LyricsSearchFragment).apply{
                viewModel.search(listAdapter.data.isEmpty())
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as ToolDialog
        // The bottom IME inset is the keyboard height in pixels, and it is 0 while the keyboard is
        // hidden.
        val height: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (height > 0) {
            // Only a positive height that differs from the stored one is written, so hiding the
            // keyboard never erases the last height. For example, showing an 800 px keyboard over
            // a stored 0 writes 800, and hiding it leaves 800 stored.
            if (sp("zlc.season.keyboardx.preference").getInt("last_keyboard_height", 0) != height) {
                val preferences = sp("zlc.season.keyboardx.preference")
                preferences.putInt("last_keyboard_height", height)
            }
        }
        // Height, 0 included, and visibility are pushed to the dialog on every call, after any
        // preference write.
        dialog.keyboardHeight.setValue(height)
        val visible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
        dialog.imeVisible.setValue(visible)
        // The same insets object is returned unchanged.
        return insets
    }
}
