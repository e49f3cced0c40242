package com.zenlazo.learn.app.word.list.error

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.reading.ReadingItemClickListener
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.weight.loadCallBack.EmptyCallback
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.exam.paper.random.OrderComparator
import com.zenlazo.learn.app.exam.paper.random.SortComparator
import com.zenlazo.learn.app.reading.word.ReadingWordListCallback
import loadsir.EmptyStateTransport
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.app.word.review.strategy.enter.WordErrorEnterStrategy
import app.utils.AppUtils
import app.utils.loadWordPage
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import viewext.setOnClick
import viewext.hide
import viewext.show
import config.ListDisplayConfig
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import com.kingja.loadsir.core.LoadService
import java.util.ArrayList
import java.util.Collections
import kotlin.collections.take
import kotlin.collections.sortWith

/**
 * 错词列表
 */
class WordErrorListFragment : BannerFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    lateinit var wordList: MutableList<Word>

    val wordViewModel: WordViewModel by activityViewModels()

    // 当前页码
    var pageIndex = 0

    val dictDetailViewModel: DictWordDetailViewModel by viewModels()
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    val player by lazy { VoicePlayer() }

    private lateinit var dataWordList: ArrayList<Word>

    private var filterConfig = ListDisplayConfig(
        sp("shared_file_config_all_2").getBoolean("key_word_list_word", true),
        sp("shared_file_config_all_2").getBoolean("key_word_list_show_inter", false),
        sp("shared_file_config_all_2").getBoolean("key_word_list_show_collect", true),
        sp("shared_file_config_all_2").getBoolean("key_word_list_show_easy", true)
    )

    /**
     *  加载状态页面管理类
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * 列表适配器
     */
    val listAdapter: WordErrorListAdapter by lazy {
        WordErrorListAdapter(arrayListOf(), R.layout.item_kana_jp).apply {
            displayConfig = filterConfig
        }
    }

    var currentIndex = 0

    override fun onViewReady() {
        val entity = wordViewModel.tupleLiveData.value
        if (entity != null) {
            wordList = entity.errorList
            // Copy errorList so the paging source stays fixed while wordList gains and loses words
            // from the observers below.
            val localList = ArrayList<Word>()
            localList.addAll(wordList)
            dataWordList = localList
        } else {
            // Without the word tuple there is no error list to show, so leave this screen.
            findNavController().navigateUp()
        }
    }

    override fun initView(bundle: Bundle?) {
        lifecycle.addObserver(player)
        // 状态页面配置
        loadsir = registerLoadService(binding.layoutContent) { loadWords() }
        loadsir.setCallBack(EmptyCallback::class.java, EmptyStateTransport(0))

        // 初始化recyclerview
        binding.recycler.setupSwipeRecyclerView(
            LinearLayoutManager(context),
            listAdapter,
        )
        // 1dp 转 px
        binding.recycler.addItemDecoration(
            SpaceItemDecoration((1.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )
        binding.recycler.addLoadMoreView("暂时没有数据", ReadingWordListCallback(this@WordErrorListFragment, 3))

        binding.buttonReview.setOnClick {
            val strategy = WordErrorEnterStrategy()
            // Refill and shuffle errorReviewList from wordList before getWordList reads the same
            // tuple, so the strategy sees the current words in random order.
            wordViewModel.tupleLiveData.value?.errorReviewList?.apply {
                clear()
                addAll(wordList)
                Collections.shuffle(this)
            }
            val r = strategy.getWordList(wordViewModel.tupleLiveData.value)
            if (r.second.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@setOnClick
            }
            // At most 20 words go into one review. 35 candidates give the first 20, and 7 give all
            // 7.
            wordViewModel.wordListResult = WordListResult(17, r.second.take(if (r.second.size > 20) 20 else r.second.size), true)
            navToWordDetailLoading()
        }

        listAdapter.addChildClickViewIds(
            R.id.viewAudio,
            R.id.ivListCollect,
            R.id.ivListError,
            R.id.viewListShowInter,
            R.id.tvListInter,
            R.id.viewListItem
        )
        listAdapter.setOnItemChildClickListener(ReadingItemClickListener(this@WordErrorListFragment, listAdapter))
    }

    override fun createObserver() {
        appViewModel.wordListConfig.observe(viewLifecycleOwner) {
            // Rows already shown only need showInter rewritten when it changes. Later pages take
            // it from filterConfig, so filterConfig must be updated too.
            if (it.showInter != filterConfig.showInter) {
                listAdapter.data.forEach { item ->
                    item.showInter = it.showInter
                }
            }
            filterConfig = it
            listAdapter.displayConfig = it
            listAdapter.notifyDataSetChanged()
        }

        viewModel.wordListState.observeEvent(viewLifecycleOwner) { uiState ->
            parseState(uiState, {
                // Type 17 tags this list's pages. Results with another type on the shared state
                // are ignored.
                if (it.operate == 17) {
                    pageIndex++
                    val hasMore = pageIndex * 20 < dataWordList.size
                    val list = it.words
                    binding.recycler.loadMoreFinish(list.isEmpty() && listAdapter.data.isEmpty(), hasMore)
                    list.forEach { word ->
                        word.showInter = filterConfig.showInter
                    }
                    listAdapter.addData(list)
                    updateLoadState()
                }
            }, {
                // A failure on the first page has nothing to keep, so it takes the whole content
                // area. Later failures go to the list and leave the loaded rows in place.
                if (pageIndex == 0) {
                    loadsir.showError(it.errorMsg)
                } else {
                    binding.recycler.loadMoreError(0, it.errorMsg)
                }
            })
        }

        wordViewModel.wordListState.observeEvent(viewLifecycleOwner) { uiState ->
            parseState(uiState, {
                // Only the card pages the loading dialog loaded (isSuccess false) lead to the card
                // screen; the dialog opens the review (true) itself.
                if (it.operate == 17 && !it.isSuccess) {
                    navToWordListCard(17, currentIndex)
                }
            })
        }

        // 收藏单词的返回
        dictDetailViewModel.wordCollectUiState.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // A successful result is posted to the app-wide collectState, and the observer
                // below updates the row from it.
                appViewModel.collectEvent.postValue(it)
            } else {
                showFragmentToast(it.errorMsg)
            }
        }

        // 收藏单词回调
        appViewModel.collectEvent.observe(viewLifecycleOwner) {
            val id = it.id
            val collect = it.collect
            val collectDef = it.collectDef
            // Only the first row whose dWord matches the id is updated, then the observer returns.
            for (index in 0 until listAdapter.data.size) {
                val dWord = listAdapter.data[index].dWord
                if (dWord != null && dWord.objectId == id) {
                    dWord.count = collect
                    dWord.def = collectDef
                    listAdapter.notifyItemChanged(index)
                    return@observe
                }
            }
        }

        wordViewModel.normalReviewErrorResult.observeEvent(viewLifecycleOwner) {
            var flag = false
            val word = it.wordReview.word
            // A word already in wordList only gets its errorTimes refreshed. Otherwise it is
            // appended to both wordList and the adapter rows.
            for (item in wordList) {
                if (item.objectId == word.objectId) {
                    item.errorTimes = word.errorTimes
                    flag = true
                    break
                }
            }
            if (!flag) {
                wordList.add(word)
                listAdapter.data.add(word)
                val size1 = listAdapter.data.size
                listAdapter.notifyItemInserted((if (listAdapter.hasHeaderLayout()) 1 else 0) + size1)
                // When this is the first row, the whole list is redrawn so it leaves the empty
                // layout.
                if (listAdapter.data.size == 1) {
                    listAdapter.notifyDataSetChanged()
                }
            }
            // Adapter rows and wordList are sorted with different comparators, and only when there
            // is something to reorder. Sorting moves rows, which is why the whole list is redrawn
            // after.
            if (listAdapter.data.size > 1) {
                listAdapter.data.sortWith(SortComparator(1))
            }
            if (wordList.size > 1) {
                wordList.sortWith(OrderComparator(2))
            }

            listAdapter.notifyDataSetChanged()
            updateReviewButton()
            updateLoadState()
        }

        wordViewModel.deleteState.observeEvent(viewLifecycleOwner) {
            if (it.success) {
                var index = -1
                loop@ for (i in 0 until listAdapter.data.size) {
                    if (listAdapter.data[i].objectId == it.word.objectId) {
                        listAdapter.removeAt(i)
                        index = i
                        break@loop
                    }
                }
                // Reload the page only when the removed word was actually on screen.
                if (index >= 0) {
                    loadWords()
                }

                // Stop right after removeAt, because the indices after it have shifted.
                for (wordIndex in 0 until wordList.size) {
                    if (wordList[wordIndex].objectId == it.word.objectId) {
                        wordList.removeAt(wordIndex)
                        updateReviewButton()
                        break
                    }
                }
                updateReviewButton()
                updateLoadState()
            } else {
                showFragmentToast(it.message)
            }
        }

        DictWordDetailObserver.createWordVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, player)
    }

    override fun refresh() {
        loadsir.showLoading()
        // With no words there is nothing to request, so go straight to the empty page.
        if (dataWordList.isEmpty()) {
            updateLoadState()
            return
        }
        updateReviewButton()
        loadWords()
    }

    fun loadWords() {
        AppUtils.loadWordPage(viewModel, 17, dataWordList, pageIndex)
    }

    /**
     * 显示加载成功，如果没有数据，显示空页面
     */
    private fun updateLoadState() {
        // The empty page depends on wordList, not on how many rows have been loaded.
        if (wordList.size == 0) {
            loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
        }
    }

    private fun updateReviewButton() {
        val size = wordList.size
        if (size > 0) {
            binding.textNum.text = "单词数：$size"
            binding.buttonReview.show()
        } else {
            binding.textNum.text = ""
            binding.buttonReview.hide()
        }
    }
}
