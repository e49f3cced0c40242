/*
 * Shows the easy-word list in pages, keeping an adapter, a working list and a paging snapshot in
 * step as words are marked or unmarked elsewhere. onViewReady must run first: it takes the easy
 * list from the shared tuple and copies it into dataWordList, which loadNextPage pages through by
 * pageIndex. Each page arrives through the fragment's own WordViewModel with operate 16 and is
 * appended to the adapter. Recite and review results from the activity-scoped WordViewModel insert
 * or remove single words in both the adapter and wordList, then update the count text and the load
 * state. Display-config and collect events from appViewModel change rows already on screen.
 */
package com.zenlazo.learn.app.word.list.easy

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import loadsir.EmptyStateTransport
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import config.ListDisplayConfig
import app.utils.AppUtils
import app.utils.loadWordPage

/**
 * 已学会单词列表
 */
class WordEasyListFragment : BannerFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    private lateinit var loadsir: LoadService<Any>

    /**
     * Snapshot copied once in onViewReady and used only as the paging source; later inserts and
     * removals touch wordList and the adapter, not this copy.
     */
    private lateinit var dataWordList: ArrayList<Word>
    private var pageIndex = 0
    val wordViewModel: WordViewModel by activityViewModels()
    val dictDetailViewModel by viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    val player by lazy { VoicePlayer() }
    var navTargetId: Int = 0
    lateinit var wordList : MutableList<Word>

    /**
     * These are read once from preferences. Later changes arrive through wordListConfig.
     */
    private var wordDisplayConfig = ListDisplayConfig(
        showWord = sp("shared_file_config_all_2").getBoolean("key_word_list_word", true),
        showInter = sp("shared_file_config_all_2").getBoolean("key_word_list_show_inter", false),
        showCollect = sp("shared_file_config_all_2").getBoolean("key_word_list_show_collect", true),
        showEasy = sp("shared_file_config_all_2").getBoolean("key_word_list_show_easy", true)
    )

    val listAdapter by lazy {
        WordEasyListAdapter(arrayListOf(), R.layout.item_ed_word).apply {
            displayConfig = wordDisplayConfig
        }
    }

    /**
     * Registers every LiveData observer against viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun createObserver() {
        appViewModel.wordListConfig.observe(viewLifecycleOwner) { config ->
            // 先更新所有item的设置
            if (config.showInter != wordDisplayConfig.showInter) {
                // showInter is written into each loaded Word only when the value changes; the
                // other flags are read from displayConfig when rows are drawn.
                listAdapter.data.forEach { word ->
                    word.showInter = config.showInter
                }
            }
            wordDisplayConfig = config
            // 更新适配器配置
            listAdapter.displayConfig = config
            listAdapter.notifyDataSetChanged()
        }

        getViewModel().wordListState.observeEvent(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                when (it.operate) {
                    16 -> {
                        // pageIndex counts pages received. It is incremented before hasMore is
                        // worked out: with 45 source words, after the first page 1*20 < 45 gives
                        // true, and after the third page 60 < 45 gives false.
                        pageIndex = pageIndex.inc()
                        val hasMore = pageIndex * 20 < dataWordList.size
                        val displayList = it.words
                        // The empty-view flag is true only when this page and the adapter are both
                        // empty.
                        binding.recycler.loadMoreFinish(displayList.isEmpty() && listAdapter.data.isEmpty(), hasMore)
                        // New pages take the current showInter value. Items already loaded only
                        // get it through the wordListConfig observer.
                        displayList.forEach { word ->
                            word.showInter = wordDisplayConfig.showInter
                        }
                        listAdapter.addData(displayList)
                        updateLoadState()
                    }
                }
            }, {
                // An error on the very first page takes over the whole content area. Later pages
                // only show an error in the load-more footer, so rows already loaded stay visible.
                if (pageIndex == 0) {
                    loadsir.showError(it.errorMsg)
                    return@parseState
                }
                binding.recycler.loadMoreError(0, it.errorMsg)
            })
        }

        wordViewModel.wordListState.observeEvent(viewLifecycleOwner) { result ->
            parseState(result, { state ->
                if (state.operate == 16) {
                    // Only operate 16 from the activity-scoped model triggers navigation, using
                    // whatever navTargetId was last set.
                    navToWordListCard(16, navTargetId)
                }
            })
        }

        dictDetailViewModel.wordCollectUiState.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // A successful collect is passed on through appViewModel.collectEvent rather than
                // applied here, so the observer below updates the row.
                appViewModel.collectEvent.postValue(state)
            } else {
                showFragmentToast(state.errorMsg)
            }
        }

        appViewModel.collectEvent.observe(viewLifecycleOwner) { state ->
            listAdapter.data.forEachIndexed { index, word ->
                val dWord = word.dWord
                // The first row whose dWord objectId matches gets its new count and def, and only
                // that row is redrawn. Returning from observe stops the scan.
                if (dWord != null && dWord.objectId == state.id) {
                    dWord.count = state.collect
                    dWord.def = state.collectDef
                    listAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }

        wordViewModel.reciteResult.observeEvent(viewLifecycleOwner) { result ->
            if (!result.success) {
                showFragmentToast(result.message)
                return@observeEvent
            }
            val word = result.word
            // easy == 0 means the word is no longer easy, so it is taken out of both the adapter
            // and wordList. After an adapter removal, another page is requested.
            if (word.easy == 0) {
                val removeIndex = listAdapter.data.indexOfFirst { it.objectId == word.objectId }
                if (removeIndex >= 0) {
                    listAdapter.removeAt(removeIndex)
                    loadNextPage()
                }
                // 从 wordList 中移除
                val indexInWordList = wordList.indexOfFirst { it.objectId == word.objectId }
                if (indexInWordList >= 0) {
                    wordList.removeAt(indexInWordList)
                    updateWordCount()
                }
            } else {
                // 插入到对应的位置
                insertWordSorted(word)
            }
            updateWordCount()
            updateLoadState()
        }

        wordViewModel.reviewEasyResult.observeEvent(viewLifecycleOwner) { result ->
            if (!result.success) return@observeEvent

            val word = result.wordReview.word
            if (word.easy == 0) return@observeEvent  // 不是熟词，不需要处理

            // 检查是否已存在于列表中
            val existing = wordList.firstOrNull { it.objectId == word.objectId }
            // This guard stops a word that is already in wordList from being inserted twice when
            // the review result repeats it.
            if (existing != null) return@observeEvent  // 已存在则无需处理

            // 插入列表并刷新界面
            insertWordSorted(word)
            updateWordCount()
            updateLoadState()
        }

        // 注册音频监听
        DictWordDetailObserver.createWordVoiceObserver(
            viewLifecycleOwner,
            voiceDownloadViewModel,
            player
        )
    }

    override fun onViewReady() {
        // Without the shared tuple the screen has nothing to show, so it navigates back.
        wordViewModel.tupleLiveData.value?.let { tuple ->
            wordList = tuple.easyList
            dataWordList = ArrayList(wordList)
        } ?: findNavController().navigateUp()
    }

    override fun initView(bundle: Bundle?) {
        lifecycle.addObserver(player)
        // The retry action of the load-state layout asks for the next page.
        loadsir = registerLoadService(binding.layoutContent) {
            loadNextPage()
        }
        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(14))
        binding.recycler.apply {
            setupSwipeRecyclerView(LinearLayoutManager(this@WordEasyListFragment.context), listAdapter)
            addItemDecoration(
                SpaceItemDecoration((1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
            )
            addLoadMoreView("暂时没有数据") {
                loadNextPage()
            }
        }
        listAdapter.addChildClickViewIds(
            R.id.viewAudio,
            R.id.ivListCollect,
            R.id.ivListError,
            R.id.viewListShowInter,
            R.id.tvListInter,
            R.id.viewListItem
        )
        // Taps on any of the child views listed above go to one WordEasyItemClickListener.
        listAdapter.setOnItemChildClickListener(WordEasyItemClickListener(this, listAdapter))
    }

    /**
     * 刷新
     */
    override fun refresh() {
        loadsir.showLoading()
        // When the snapshot is empty nothing is requested, and updateLoadState shows the empty
        // state straight away.
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }
        updateWordCount()
        loadNextPage()
    }

    /**
     * 将一个单词插入数据集合中，插入位置为 no 值小于新单词的项的数量。
     * @param newWord 表示一个新的 Word 对象。
     */
    private fun insertWordSorted(newWord: Word) {
        var insertIndex = 0
        for (item in listAdapter.data) {
            // The insert index is the number of adapter items whose no is smaller. For adapter nos
            // [1, 3, 5] and a new no of 4, two items count, so the word goes in at index 2. Equal
            // nos do not count, so a duplicate no is placed before the existing entry.
            if (newWord.no > item.no) {
                insertIndex++
            }
        }
        listAdapter.addData(insertIndex, newWord)
        // The index worked out from the adapter is also used for wordList, so the two only line up
        // while they hold the same words in the same order.
        wordList.add(insertIndex, newWord)
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // The operate value 16 passed here is the same value the success branch of the
        // getViewModel().wordListState observer checks.
        AppUtils.loadWordPage(
            getViewModel(),
            16,
            dataWordList,
            pageIndex
        )
    }

    /**
     * 更新加载状态
     */
    private fun updateLoadState() {
        // The empty state depends on wordList, not on the adapter, so it follows the full easy
        // list even when only some pages are loaded.
        if (wordList.size == 0) {
            loadsir.showEmpty()
            return
        }
        loadsir.showSuccess()
    }

    /**
     * 更新单词数量显示
     */
    private fun updateWordCount() {
        val count = wordList.size
        // A count of zero clears the label instead of showing a count of 0.
        if (count > 0) {
            binding.textNum.text = "单词数：" + count
        } else {
            binding.textNum.text = ""
        }
    }
}
