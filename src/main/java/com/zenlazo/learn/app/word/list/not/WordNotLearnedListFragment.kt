/*
 * Pages the tuple's notLearnList into a list. onViewReady snapshots the list into dataWordList.
 * refresh shows loading, sets the count and asks for a page through AppUtils.loadWordPage with the
 * current pageIndex. The wordListState observer appends each returned page, advances pageIndex and
 * tells the recycler whether more remain. Because pageIndex only moves when a page arrives, a
 * retry after a failure asks for the same page again. Row buttons go to
 * WordNotLearnedClickListener, and the voice player follows the fragment's lifecycle.
 */
package com.zenlazo.learn.app.word.list.not

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.dispatch.ListenerDispatcher
import app.utils.loadWordPage
import com.kingja.loadsir.core.LoadService
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.showEmpty
import com.zenlazo.learn.app.common.ext.showError
import com.zenlazo.learn.app.common.ext.showLoading
import com.zenlazo.learn.app.common.weight.recyclerview.SpaceItemDecoration
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.list.learned.WordLearnedListAdapter
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentWordLearnedListBinding
import config.ListDisplayConfig
import ui.base.BannerFragment
import app.utils.AppUtils

/**
 * The plan's words not learned yet (the tuple's notLearnList), 20 a page, with the same rows as
 * the learned list. Pages come back on wordListState with operate 15.
 */
class WordNotLearnedListFragment :
    BannerFragment<WordViewModel, FragmentWordLearnedListBinding>() {

    /**
     * Number of pages received so far, which is also the index loadMore asks for next.
     */
    private var pageIndex = 0
    /**
     * The list as read from the tuple; its size drives the count text and the empty state.
     */
    var wordList: MutableList<Word> = arrayListOf()

    /** The position of the row last opened in the card list. */
    var naviId = 0
    /**
     * A copy to page through, so later changes to the tuple's list do not shift the pages.
     */
    private var dataWordList: ArrayList<Word> = arrayListOf()
    /**
     * Set in initView; refresh, loadMore's retry and the observer all use it, so initView must run
     * first.
     */
    private lateinit var loadsir: LoadService<Any>

    val wordViewModel by activityViewModels<WordViewModel>()
    /**
     * Held as Lazy objects rather than delegated properties, so callers go through .value.
     */
    val dictWordDetailViewModel = viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel = viewModels<VoiceDownloadViewModel>()
    /**
     * Created on first .value, which initView triggers to attach it to the lifecycle.
     */
    val voicePlayer = lazy { VoicePlayer() }

    val listAdapter by lazy {
        WordLearnedListAdapter(mutableListOf(), R.layout.item_word_list).apply {
            // Each flag is read from preferences; when a key is missing, the default given here
            // applies.
            displayConfig = ListDisplayConfig(
                showWord = sp("shared_file_config_all_2").getBoolean("key_word_list_word", true),
                showInter = sp("shared_file_config_all_2").getBoolean("key_word_list_show_inter", false),
                showCollect = sp("shared_file_config_all_2").getBoolean("key_word_list_show_collect", true),
                showEasy = sp("shared_file_config_all_2").getBoolean("key_word_list_show_easy", true),
            )
        }
    }


    override fun createObserver() {
        viewModel.wordListState.observeEvent(viewLifecycleOwner) {
            parseState(it, { result ->
                if (result.operate == 15) {
                    pageIndex++
                    listAdapter.addData(result.words)
                    // More remain while pageIndex*20 < size. With 45 words: 20<45 and 40<45 keep
                    // loading, then 60<45 ends the list. The first argument is true only while the
                    // adapter has no rows.
                    binding.recycler.loadMoreFinish(listAdapter.data.isEmpty(), pageIndex * 20 < dataWordList.size)
                    updateEmptyState()
                }
            }, { e ->
                if (pageIndex == 0) loadsir.showError(e.errorMsg) else binding.recycler.loadMoreError(0, e.errorMsg)
            })
        }
    }

    override fun onViewReady() {
        // When no tuple is loaded, an empty list is used, so refresh shows the empty state.
        wordList = wordViewModel.tupleLiveData.value?.notLearnList ?: arrayListOf()
        dataWordList = ArrayList(wordList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer.value)
        // A retry from the load service's status view continues at the current pageIndex.
        loadsir = registerLoadService(binding.layoutContent) { loadMore() }
        with(binding.recycler) {
            setupSwipeRecyclerView(LinearLayoutManager(context), listAdapter)
            // A 1dp gap converted to pixels with rounding.
            addItemDecoration(SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
            addLoadMoreView("暂时没有数据", ListenerDispatcher(this@WordNotLearnedListFragment, 26))
        }
        // These ids are the only child views whose taps reach the click listener.
        listAdapter.addChildClickViewIds(R.id.ivListCollect, R.id.viewListShowInter, R.id.tvListInter, R.id.viewAudio, R.id.ivListError, R.id.viewListItem)
        listAdapter.setOnItemChildClickListener(WordNotLearnedClickListener(this, listAdapter))
    }

    override fun refresh() {
        loadsir.showLoading()
        // An empty plan sends no request; since wordList is empty too, the empty view shows.
        if (dataWordList.isEmpty()) {
            updateEmptyState()
            return
        }
        updateWordCount()
        loadMore()
    }

    /** Asks for the next page of dataWordList. */
    fun loadMore() {
        // pageIndex is passed as it stands; only the observer advances it.
        AppUtils.loadWordPage(viewModel, 15, dataWordList, pageIndex)
    }

    private fun updateEmptyState() {
        // The empty check uses the tuple's list, not the adapter's rows.
        if (wordList.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
    }

    @SuppressLint("SetTextI18n")
    private fun updateWordCount() {
        binding.textNum.text = if (wordList.isEmpty()) "" else "单词数：${wordList.size}"
    }
}
