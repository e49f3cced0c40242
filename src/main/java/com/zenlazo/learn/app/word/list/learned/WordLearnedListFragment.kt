/*
 * Lists learned words a page at a time from wordViewModel.tupleLiveData's learnedList, and keeps
 * that list in step with recite, review and collect results. refresh and the load-more footer call
 * requestWordList, which passes dataWordList and pageIndex to AppUtils.loadWordPage with operate
 * 14. The page comes back through viewModel.wordListState, advances pageIndex and is appended to
 * listAdapter. wordList drives the count text and the empty state, while dataWordList drives
 * paging. wordList and dataWordList are set in onViewReady only when tupleLiveData has a value,
 * and loadsir is set in initView, so these must run before refresh or any observer reads them.
 */
package com.zenlazo.learn.app.word.list.learned

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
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
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import config.ListDisplayConfig
import app.utils.AppUtils
import app.utils.loadWordPage

class WordLearnedListFragment :
    BannerFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Count of pages received so far; while it is 0 a load failure shows the full error page
     * instead of the footer error.
     */
    private var pageIndex = 0
    /**
     * Holds the same list object as learnedList, so removals and inserts here also change the list
     * inside tupleLiveData's value.
     */
    lateinit var wordList: MutableList<Word>
    /**
     * A copy taken in onViewReady; paging and the has-more check use its size, which removals from
     * wordList do not change.
     */
    private lateinit var dataWordList: ArrayList<Word>
    private lateinit var loadsir: LoadService<Any>

    // 列表显示选项
    private var filterOptions =
        ListDisplayConfig(
            showWord = sp("shared_file_config_all_2").getBoolean("key_word_list_word", true),
            showInter =  sp("shared_file_config_all_2").getBoolean("key_word_list_show_inter", false),
            showCollect =  sp("shared_file_config_all_2").getBoolean("key_word_list_show_collect", true),
            showEasy =  sp("shared_file_config_all_2").getBoolean("key_word_list_show_easy", true),
        )

    val wordViewModel by activityViewModels<WordViewModel>()
    val dictDetailViewModel by viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    val voicePlayer by lazy { VoicePlayer() }
    var targetId: Int = 0

    /**
     * Starts empty; it is filled only by page results and by words added after a recite.
     */
    val listAdapter by lazy {
        WordLearnedListAdapter(mutableListOf(), R.layout.item_word_list).apply {
            displayConfig = filterOptions
        }
    }

    override fun createObserver() {
        appViewModel.wordListConfig.observe(viewLifecycleOwner) {
            // Items carry their own showInter flag, so a change must be copied onto every loaded
            // item; the other options are read from displayConfig alone.
            if (it.showInter != filterOptions.showInter) {
                listAdapter.data.forEach { item -> item.showInter = it.showInter }
            }
            filterOptions = it
            listAdapter.displayConfig = it
            listAdapter.notifyDataSetChanged()
        }

        viewModel.wordListState.observeEvent(viewLifecycleOwner) {
            parseState(it, {
                // Only results for operate 14 are handled here; any other operate is ignored.
                if (it.operate == 14) {
                    pageIndex++
                    binding.recycler.loadMoreFinish(
                        !(it.words.isNotEmpty() || listAdapter.data.isNotEmpty()),
                        pageIndex * 20 < dataWordList.size
                    )
                    // New words take the current showInter before they are shown, matching the
                    // items already loaded.
                    it.words.forEach { it.showInter = filterOptions.showInter }
                    listAdapter.addData(it.words)
                    updateEmptyState()
                }
            }, {
                // 加载数据失败
                if (pageIndex == 0) {
                    loadsir.showError(it.errorMsg)
                } else {
                    binding.recycler.loadMoreError(0, it.errorMsg)
                }
            })
        }

        wordViewModel.wordListState.observeEvent(viewLifecycleOwner) {
            parseState(it, {
                // Navigates to the word card list for operate 14 and targetId when this result is
                // not a success.
                if (it.operate == 14 && !it.isSuccess) navToWordListCard(14, targetId)
            })
        }

        // 词条收藏
        dictDetailViewModel.wordCollectUiState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // A successful collect is re-sent as a global event; the collectEvent observer
                // below then updates the matching row.
                appViewModel.collectEvent.setValue(it)
            } else {
                showFragmentToast(it.errorMsg)
            }
        }

        // 全局收藏状态更新
        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            val id: String = it.id
            val collect: Int = it.collect
            val collectDef: Boolean = it.collectDef

            // Items without a dWord are skipped, and only the first item whose dWord matches the
            // id is updated and redrawn.
            for (i in 0 until listAdapter.data.size) {
                val dWord = listAdapter.data[i].dWord ?: continue
                if (dWord.objectId != id) continue
                dWord.count = collect
                dWord.def = collectDef
                listAdapter.notifyItemChanged(i)
                break // 找到第一个后退出循环
            }
        }

        wordViewModel.reciteResult.observeEvent(viewLifecycleOwner) { result ->
            if (result.success) {
                handleReciteSuccess(result.word)
            } else {
                showFragmentToast(result.message)
            }
        }

        wordViewModel.reviewEasyResult.observeEvent(viewLifecycleOwner) { result ->
            if (result.success) {
                handleReviewSuccess(result.wordReview.word)
            }
        }

        DictWordDetailObserver.createWordVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)

    }

    override fun onViewReady() {
        val tupleLiveData = wordViewModel.tupleLiveData.value
        if (tupleLiveData!= null) {
            wordList = tupleLiveData.learnedList
            dataWordList = ArrayList<Word>().apply { addAll(wordList) }
        } else {
            // Leaves without setting wordList or dataWordList, so code that reads them would fail.
            findNavController().navigateUp()
        }
    }

    override fun initView(bundle: Bundle?) {
        lifecycle.addObserver(voicePlayer)
        // Retrying from the error page requests the page at the current pageIndex again.
        loadsir = registerLoadService(binding.layoutContent) {
            requestWordList()
        }
        loadsir.setCallBack(EmptyCallback::class.java) { _, _ -> }
        with(binding) {
            with(recycler) {
                setupSwipeRecyclerView(LinearLayoutManager(this@WordLearnedListFragment.context), listAdapter)
                // One dp in pixels, rounded: at density 2.75 this gives 2.75 + 0.5 = 3.25, which
                // becomes 3.
                val space = (1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                addItemDecoration(SpaceItemDecoration(space, true))
                // Scrolling to the footer requests the next page.
                addLoadMoreView("暂时没有数据") {
                    requestWordList()
                }
            }
        }
        listAdapter.apply {
            addChildClickViewIds(
                R.id.viewAudio,
                R.id.ivListCollect,
                R.id.ivListError,
                R.id.viewListShowInter,
                R.id.tvListInter,
                R.id.viewListItem
            )
            setOnItemChildClickListener(WordLearnedItemClickListener(this@WordLearnedListFragment, this))
        }
    }

    override fun refresh() {
        // When the source list is empty, no request is made and the empty view replaces the
        // loading view at once.
        loadsir.showLoading()
        if (dataWordList.isEmpty()) {
            updateEmptyState()
            return
        }
        updateWordCount()
        requestWordList()
    }

    fun requestWordList() {
        AppUtils.loadWordPage(viewModel, 14, dataWordList, pageIndex)
    }

    private fun removeWord(word: Word) {
        var position = -1
        // 移除列表中的数据
        run {
            // Only the first adapter item with a matching objectId is removed.
            listAdapter.data.forEachIndexed { index, item ->
                if (item.objectId == word.objectId) {
                    position = index
                    listAdapter.removeAt(index)
                    return@run
                }
            }
        }
        // The page at the current pageIndex is requested only when an item was removed from the
        // adapter.
        if (position >= 0) requestWordList()

        // 从单词列表中移除
        for (i in 0 until wordList.size) {
            if (wordList[i].objectId == word.objectId) {
                wordList.removeAt(i)
                updateWordCount()
                break
            }
        }
    }

    private fun updateEmptyState() {
        // Uses wordList rather than the adapter, so the list counts as empty only when no learned
        // words remain.
        if (wordList.size == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateWordCount() {
        val count = wordList.size
        if (count <= 0) {
            binding.textNum.text = ""
        } else {
            binding.textNum.text = "单词数：$count"
        }
    }

    private fun handleReciteSuccess(word: Word) {
        // A word marked easy leaves the list. Otherwise a word that is not already listed is
        // inserted before the first adapter item whose no is not smaller: with nos 3, 7 and 12 and
        // a new no of 9, the index is 2.
        if (word.easy == 1) {
            removeWord(word)
        } else if (wordList.none { it.objectId == word.objectId }) {
            // 更新列表位置（保持原位置）
            val index = listAdapter.data.count { word.no > it.no }
            listAdapter.addData(index, word)
            wordList.add(index, word)
        }
        updateWordCount()
        updateEmptyState()
    }

    private fun handleReviewSuccess(newWord: Word) {
        // Only words that became easy are removed; other review results leave the list unchanged.
        if (newWord.easy == 1) {
            removeWord(newWord)
            updateWordCount()
            updateEmptyState()
        }
    }
}
