/*
 * Shows a paged list of calendar words taken from the shared WordViewModel and lets the user start
 * a review of them. onViewReady copies the calendar words into dataWordList, and refresh reads
 * that copy, so onViewReady must run first. fetchWords hands dataWordList and pageIndex to
 * loadWordPage, and the fragment's own viewModel answers through wordListState with operate 18;
 * its observer advances pageIndex and appends the page. Settings changes and collect events update
 * rows already in the adapter. The review button shuffles the words into calendarReviewList,
 * stores up to 20 of them in wordViewModel.wordListResult and opens the detail loading screen.
 */
package com.zenlazo.learn.app.word.calendar

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BannerFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.MultiActionListener
import com.zenlazo.learn.app.common.ext.addLoadMoreView
import com.zenlazo.learn.app.common.ext.navToWordDetailLoading
import com.zenlazo.learn.app.common.ext.navToWordListCard
import com.zenlazo.learn.app.common.ext.registerLoadService
import com.zenlazo.learn.app.common.ext.setupSwipeRecyclerView
import com.zenlazo.learn.app.common.ext.setupToolbar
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
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordListResult
import com.zenlazo.learn.app.word.list.setting.WordListSettingSheet
import com.zenlazo.learn.app.word.review.strategy.enter.CalendarReviewEnterStrategy
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentCalendarWordListBinding
import com.kingja.loadsir.core.LoadService
import config.ListDisplayConfig
import app.utils.AppUtils
import app.utils.loadWordPage
import viewext.hide
import viewext.setOnClick
import viewext.show
import java.util.Collections
import navigation.nav

class CalendarWordListFragment : BannerFragment<WordViewModel, FragmentCalendarWordListBinding>() {

    /**
     * Counts the pages received so far. It is passed to loadWordPage, and it is raised after each
     * successful operate-18 result; while it is 0, a failure shows the full-screen error instead
     * of a load-more error.
     */
    private var pageIndex = 0
    private lateinit var loadService: LoadService<Any>
    lateinit var wordList: List<Word>
    var reviewPosition = 0
    /**
     * A separate copy of wordList that serves as the paging source for loadWordPage.
     */
    private lateinit var dataWordList: ArrayList<Word>
    /**
     * Read once from shared preferences when the fragment is built, then replaced whenever
     * appViewModel.wordListConfig emits.
     */
    private var listSettings = ListDisplayConfig(
        sp("shared_file_config_all_2").getBoolean("key_word_list_word", true),
        sp("shared_file_config_all_2").getBoolean("key_word_list_show_inter", false),
        sp("shared_file_config_all_2").getBoolean("key_word_list_show_collect", true),
        sp("shared_file_config_all_2").getBoolean("key_word_list_show_easy", true),
    )

    val wordViewModel by activityViewModels<WordViewModel>()
    val dictDetailViewModel by viewModels<DictWordDetailViewModel>()
    val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    val voicePlayer by lazy { VoicePlayer() }
    /**
     * The adapter starts empty and grows only through addData as each page arrives.
     */
    val listAdapter by lazy { CalendarWordAdapter(arrayListOf(), R.layout.item_calendar_word).apply {
        selectionState = listSettings
    } }

    override fun createObserver() {
        // 监听列表设置变化
        appViewModel.wordListConfig.observe(viewLifecycleOwner, {
            // Words already loaded keep the showInter value set when their page arrived, so a
            // change must be copied into every loaded item.
            if (it.showInter != listSettings.showInter) {
                listAdapter.data.forEach { w -> w.showInter = it.showInter }
            }
            listSettings = it
            listAdapter.selectionState = it
            listAdapter.notifyDataSetChanged()
        })

        viewModel.wordListState.observeEvent(viewLifecycleOwner) {
            parseState(
                it,
                {
                    if (it.operate == 18) {

                        pageIndex++
                        var haveMore = pageIndex * 20 < dataWordList.size
                        var result = it.words
                        // The first argument is true only when this page and the adapter are both
                        // empty.
                        mBinding.recycler.loadMoreFinish(result.isEmpty() && listAdapter.data.isEmpty(), haveMore)

                        // 应用当前设置
                        result.forEach { word ->
                            word.showInter = listSettings.showInter
                        }

                        // 处理数据
                        listAdapter.addData(result)
                        showLoadState()
                    }
                },
                {
                    // No page has loaded yet, so the whole content area shows the error.
                    if (pageIndex == 0) {
                        loadService.showError(it.errorMsg)
                    } else {
                        mBinding.recycler.loadMoreError(0, it.errorMsg)
                    }
                }
            )
        }

        // 监听单词加载
        wordViewModel.wordListState.observeEvent(viewLifecycleOwner) {
            parseState(
                it,
                {
                    // Only a failed operate-18 load from the shared WordViewModel opens the card
                    // list, at reviewPosition.
                    if (it.operate == 18 && !it.isSuccess) {
                        navToWordListCard(18, reviewPosition)
                    }
                }
            )
        }

        dictDetailViewModel.wordCollectUiState.observe(viewLifecycleOwner, {
            if (it.isSuccess) {
                // A successful collect is re-sent through appViewModel.collectEvent, so the
                // observer below and any other observers of that event update from one source.
                appViewModel.collectEvent.setValue(it)
            } else {
                showFragmentToast(it.errorMsg)
            }
        })

        appViewModel.collectEvent.observe(viewLifecycleOwner, {
            val wordId = it.id
            var updateIndex = -1
            // Linear search for the first row whose dWord objectId equals the event id; if none
            // matches, nothing changes.
            for (i in 0 until listAdapter.data.size) {
                if (listAdapter.data[i].dWord?.objectId == wordId) {
                    updateIndex = i
                    break
                }
            }
            if (updateIndex != -1) {
                // Copies the new collect count and definition into the row and redraws only that
                // item.
                listAdapter.data[updateIndex].dWord!!.count = it.collect
                listAdapter.data[updateIndex].dWord!!.def = it.collectDef
                listAdapter.notifyItemChanged(updateIndex)
            }
        })

        // 监听语音下载和播放状态
        DictWordDetailObserver.createWordVoiceObserver(viewLifecycleOwner, voiceDownloadViewModel, voicePlayer)
    }

    override fun onViewReady() {
        val folders = wordViewModel.tupleLiveData.value
        // A missing tuple gives an empty list, which refresh then shows as the empty state.
        wordList = folders?.calendarWordList ?: arrayListOf()
        dataWordList = arrayListOf<Word>().apply {
            addAll(wordList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化语音播放器生命周期管理
        lifecycle.addObserver(voicePlayer)

        // 设置标题
        val date = arguments?.getString("bundle_key_date", "复习列表") ?: "复习列表"
        mBinding.toolbar.setupToolbar(date) {
            nav().navigateUp()
        }

        // 列表设置
        mBinding.imageSetting.setOnClick {
            // 展示设置菜单
            WordListSettingSheet(requireContext()).show()
        }

        loadService = registerLoadService(mBinding.layoutContent) {
            fetchWords()
        }
        // The transport given for EmptyCallback does nothing, so the empty view keeps its default
        // look.
        loadService.setCallBack(EmptyCallback::class.java) { _, _ -> }
        // 列表
        mBinding.recycler.run {
            val layoutManager = LinearLayoutManager(this@CalendarWordListFragment.context)
            setupSwipeRecyclerView(layoutManager, listAdapter)

            // Spacing of 1dp converted to pixels and rounded: at density 2.75, 2.75 + 0.5 = 3.25
            // becomes 3.
            addItemDecoration(SpaceItemDecoration((1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))

            addLoadMoreView("暂时没有数据") {
                fetchWords()
            }
        }

        // 复习
        mBinding.buttonReview.setOnClick {
            val enterStrategy = CalendarReviewEnterStrategy()
            // Fills calendarReviewList with a shuffled copy of every word; when the tuple is null
            // this step is skipped.
            wordViewModel.tupleLiveData.value?.calendarReviewList?.let { calendarReviewList ->
                calendarReviewList.clear()
                calendarReviewList.addAll(wordList)
                Collections.shuffle(calendarReviewList)
            }
            // The strategy returns a pair whose second part is the list of words to review.
            val wordListTarget = enterStrategy.getWordList(wordViewModel.tupleLiveData.value)
            if (wordListTarget.second.isEmpty()) {
                showFragmentToast("没有可以复习的单词")
                return@setOnClick
            }
            // At most 20 words are passed on: 35 available gives 20, 7 gives 7.
            wordViewModel.wordListResult = WordListResult(
                18,
                wordListTarget.second.take(if (wordListTarget.second.size > 20) 20 else wordListTarget.second.size),
                true)
            navToWordDetailLoading()
        }

        // 注册子 view 点击 id 并设置点击监听
        listAdapter.run {
            addChildClickViewIds(
                R.id.imageFamiliar,
                R.id.imageUnfamiliar,
                R.id.imageSound,
                R.id.imageWordOperation,
                R.id.layoutAll,
            )
            setOnItemChildClickListener(MultiActionListener(this@CalendarWordListFragment, this))
        }
    }

    override fun refresh() {
        loadService.showLoading()
        // With nothing to page, showLoadState sets the empty or success view and no fetch is made.
        if (dataWordList.isEmpty()) {
            showLoadState()
            return
        }
        // The count shown is the full word list, not just the pages loaded so far.
        val size = wordList.size
        if (size <= 0) {
            mBinding.textNum.text = ""
            mBinding.buttonReview.hide()
        } else {
            mBinding.textNum.text = "单词数：$size"
            mBinding.buttonReview.show()
        }
        fetchWords()
    }

    /**
     * Also used as the retry action of loadService and as the load-more action of the recycler.
     */
    fun fetchWords() {
        // 将加载转交给 ViewModel
        AppUtils.loadWordPage(viewModel, 18, dataWordList, pageIndex)
    }

    private fun showLoadState() {
        // The state depends on the full wordList, not on how many rows the adapter holds.
        if (wordList.size == 0) {
            loadService.showEmpty()
        } else {
            loadService.showSuccess()
        }
    }
}
