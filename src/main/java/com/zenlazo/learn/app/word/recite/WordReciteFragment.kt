/*
 * Runs a daily word-recite session: new words are shown one at a time in fixed-size batches, and
 * words answered during recite, together with today's review words, are quizzed in a pager.
 * onViewReady reads the word tuple from the activity-scoped WordViewModel, splits the new words
 * into batches, and starts with the review pager if there are reviews; otherwise it starts with
 * the first new word. Buttons and pager callbacks submit answers to WordViewModel, and only its
 * result events move the shared state (currentIndex, batchIndex, the two counters and reviewList)
 * through proceedToNext or the pager. When a batch ends, any queued reviews are shuffled and
 * quizzed; once they are cleared, the next new word shows, or navToPunch runs when none remain.
 */
package com.zenlazo.learn.app.word.recite

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.goToNextWordReview
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupWordReviewPager
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.numberText
import com.zenlazo.learn.app.dict.common.pronunciationText
import com.zenlazo.learn.app.dict.common.simpleInterNoPos
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailUtils
import com.zenlazo.learn.app.dict.detail.DictWordDetailView
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordUiState
import com.zenlazo.learn.app.word.review.WordReview
import com.zenlazo.learn.app.word.review.WordReviewAdapter
import com.zenlazo.learn.app.word.review.strategy.enter.WordMultiTestEnterStrategy
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import com.zenlazo.learn.app.word.utils.WordBatchUtils
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.common.ext.hideKeyboard
import com.zenlazo.learn.databinding.FragmentWordReciteBinding
import util.AppUtils
import viewext.hide
import viewext.setOnClick
import viewext.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WordReciteFragment: BannerFragment<WordUiState, FragmentWordReciteBinding>() {

    /**
     * Scoped to the activity, so the tuple loaded elsewhere in the activity is readable here and
     * result events arrive on the same instance.
     */
    private val wordViewModel by activityViewModels<WordViewModel>()
    private val dictWordDetailViewModel by viewModels<DictWordDetailViewModel>()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    private val voicePlayer by lazy { VoicePlayer() }
    /**
     * Assigned in initData; initView passes it to the observer and onViewReady renders into it, so
     * initData has to run before both.
     */
    private lateinit var detailView: DictWordDetailView
    /**
     * Assigned on each renderReviews call; the review result handlers read its data to page
     * forward.
     */
    private lateinit var adapter: WordReviewAdapter
    private lateinit var allReciteList: List<Word>

    /**
     * Position inside currentBatch, not inside the whole list; the absolute index is batchIndex *
     * batchSize + currentIndex, e.g. batch 2, position 3, size 5 gives 13.
     */
    private var currentIndex = 0
    private var batchIndex = 0
    /**
     * newWordCount drops by one per proceedToNext; reviewCount rises when a word answered with
     * Next is queued and drops on each correct or easy review.
     */
    private var newWordCount = 0
    private var reviewCount = 0
    /**
     * Set when a review answer is reported wrong and passed to showReview on completion; cleared
     * on every page change and re-render.
     */
    private var errorPending = false
    private var lastWord: DWord? = null
    private var snackbar: Snackbar? = null

    /**
     * Read once when the fragment is built; when true, a correct review may auto-play its voice
     * and stays on screen 2000 ms instead of 300 ms.
     */
    private val memoryStay: Boolean =
        sp("shared_file_config_all_2").getBoolean("key_memory_stay", true)

    override fun initView() {
        DictWordDetailObserver.createDetailObserver(detailView, viewLifecycleOwner, dictWordDetailViewModel, voiceDownloadViewModel, voicePlayer,
            wordVoiceAction = {
                val animationDrawable = (binding.imageVoice.context.getDrawable(R.drawable.icon_voice_animation) as AnimationDrawable).apply {
                    // One-shot, so each play runs the speaker animation once and stops on the last
                    // frame.
                    isOneShot = true
                }
                binding.imageVoice.setImageDrawable(animationDrawable)
                animationDrawable.start()
            },
            collectBookAction = { uiState ->
                snackbar = DictWordDetailUtils.showSnackbar(this@WordReciteFragment, binding.content, uiState)
            }
        )

        // 背诵回调
        wordViewModel.reciteResult.observeEvent(viewLifecycleOwner) { state ->
            binding.buttonNext.isClickable = true
            // Next is re-enabled whatever the outcome; on success keepErrorStatus is false, so the
            // word just recited joins reviewList.
            if (state.success) proceedToNext(false) else showFragmentToast(state.message)
        }

        // 继续背诵回调
        wordViewModel.reciteEasyResult.observeEvent(viewLifecycleOwner) { state ->
            binding.buttonNext.isClickable = true
            // keepErrorStatus true means a word marked easy is not queued for review.
            if (state.success) proceedToNext(true) else showFragmentToast(state.message)
        }

        // 复习单词正确回调
        wordViewModel.reviewCorrectResult.observeEvent(viewLifecycleOwner) { state ->
            if (state.success) {
                reviewCount--
                val review = state.wordReview
                if (review.reviewStrategy.isShowSoftInput) activity?.hideKeyboard()
                // Both the strategy flag and memoryStay are needed; with a null dWord
                // playWordVoice is still called but returns at once.
                if (review.reviewStrategy.isCompleteAutoPlay && memoryStay) {
                    val dWord = review.word.dWord
                    if (dWord == null || AppUtils.isVoiceAutoPlay(dWord)) playWordVoice(review.word)
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    // The delay leaves the answered card visible before the pager moves on.
                    delay(if (memoryStay) 2000L else 300L)
                    binding.viewPager.goToNextWordReview(adapter.data) {
                        activity?.hideKeyboard()
                        updateProgress()
                        reviewList.withDWordAt(reviewList.size) { dWord ->
                            lastWord = dWord
                            binding.textLastWord.text = "${dWord.word} ${dWord.simpleInterNoPos()}"
                        }
                        // The queue is emptied once it has been passed, so the next proceedToNext
                        // starts a fresh one; currentIndex already points at the following word
                        // after proceedToNext advanced it.
                        reviewList.clear()
                        if (newWordCount > 0) {
                            showWord(currentBatch[currentIndex])
                        } else {
                            navToPunch()
                        }
                    }
                }
            } else {
                showFragmentToast(state.message)
            }
        }

        // 复习单词错误回调
        wordViewModel.reviewErrorResult.observeEvent(viewLifecycleOwner) { state ->
            if (state.success) {
                // An empty error id opens the reviewed word's own detail; otherwise a DWord
                // carrying only that objectId is sent to the detail page.
                val id = state.errorWordId.orEmpty()
                if (id.isEmpty()){
                    val review = state.wordReview
                    if (review.reviewStrategy.isShowSoftInput) activity?.hideKeyboard()
                    review.word.dWord?.let { navToWordDetail(it) }
                }else{
                    navToWordDetail(DWord().apply { objectId = id })
                }
            } else {
                showFragmentToast(state.message)
            }
        }

        // 简单单词回调
        wordViewModel.reviewEasyResult.observeEvent(viewLifecycleOwner) { state ->
            if (state.success) {
                // Same advance as the correct path, but with no voice and no delay.
                reviewCount--
                val review = state.wordReview
                if (review.reviewStrategy.isShowSoftInput) activity?.hideKeyboard()
                binding.viewPager.goToNextWordReview(adapter.data) {
                    activity?.hideKeyboard()
                    updateProgress()
                    reviewList.withDWordAt(reviewList.size) { dWord ->
                        lastWord = dWord
                        binding.textLastWord.text = "${dWord.word} ${dWord.simpleInterNoPos()}"
                    }
                    reviewList.clear()
                    if (newWordCount > 0) {
                        showWord(currentBatch[currentIndex])
                    } else {
                        navToPunch()
                    }
                }
            } else {
                showFragmentToast(state.message)
            }
        }
    }

    override fun onViewReady() {
        // 从 WordViewModel 获取背诵单词列表（新词和复习词）
        val tuple = wordViewModel.tupleLiveData.value
        // Without a tuple there is nothing to recite, so the screen closes before any list is
        // touched.
        if (tuple == null) {
            findNavController().navigateUp()
            return
        }

        reviewList.addAll(tuple.todayReviewList)
        allReciteList = tuple.todayReciteList
        reviewCount = reviewList.size
        newWordCount = allReciteList.size
        updateProgress()

        // 拆分成 batches
        batches = ArrayList(allReciteList.chunked(batchSize))
        if (batches.isNotEmpty()) {
            currentBatch.addAll(batches[batchIndex])
        }

        when{
            // Reviews come before new words; if both lists are empty the screen closes.
            reviewList.isNotEmpty() -> {
                reviewList[0].dWord?.let { detailView.renderView(it, false) }
                renderReviews(reviewList)
            }
            currentBatch.isNotEmpty() -> showWord(currentBatch[currentIndex])
            else -> findNavController().navigateUp()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The player receives this fragment's lifecycle callbacks.
        lifecycle.addObserver(voicePlayer)

        // Registered with this fragment as owner, so the callback is removed with it; the keyboard
        // is hidden before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.hideKeyboard()
                findNavController().navigateUp()
            }
        })

        binding.toolbar.setNavigationClickListener {
            activity?.hideKeyboard()
            findNavController().navigateUp()
        }
        binding.imageSetting.setOnClick { DictSettingSheet(requireContext()).show() }

        detailView = DictWordDetailView(requireContext(), 6)
        detailView.presenter = DictWordDetailUtils.createPresenter(this, voiceDownloadViewModel, voicePlayer, dictWordDetailViewModel)
        binding.content.addView(detailView.rootView)

        // 下一个
        binding.buttonNext.setOnClick {
            val item = currentBatch[currentIndex]
            // The button stays unclickable until reciteResult or reciteEasyResult re-enables it,
            // which stops a second submit while one is in flight.
            binding.buttonNext.isClickable = false
            wordViewModel.submitCorrect(item)
        }

        // 简单
        binding.buttonEasy.setOnClick {
            checkIfShowWordEasyTips {
                val item = currentBatch[currentIndex]
                // Next is disabled here as well; reciteEasyResult re-enables it.
                binding.buttonNext.isClickable = false
                wordViewModel.submitEasy(item)
            }
        }

        // 查看单词词义
        binding.viewTouch.setOnClick {
            // Swaps the study view for the detail view and, if the example-voice setting is on,
            // plays the first example of the first interpretation.
            binding.groupWordStudy.hide()
            binding.groupWordDetail.show()

            val wordItem = currentBatch[currentIndex]
            val dWord = wordItem.dWord
            if (dWord != null) {
                val sp = dWord.sp("shared_file_config_all_2")
                val autoPlay = sp.getBoolean("key_example_voice_auto_play", true)
                if (autoPlay) {
                    val example = dWord.inters.firstOrNull()?.examples?.firstOrNull()
                    if (example != null) {
                        VoicePlayHelper.playExampleVoice(
                            voicePlayer, example.objectId, example.sound, voiceDownloadViewModel, dWord)
                    }
                }
            }
        }

        // 播放单词发音
        binding.layoutVoice.setOnClick { currentBatch[currentIndex].let { playWordVoice(it) } }

        // 跳转到词义详情
        binding.textLastWord.setOnClick {
            lastWord?.let {
                activity?.hideKeyboard()
                navToWordDetail(it)
            }
        }

        binding.imageSearch.setOnClick { navToDictSearch() }
    }

    private fun showWord(wordItem: Word) {
        binding.layoutRecite.show()
        binding.viewPager.hide()
        binding.groupWordDetail.hide()
        binding.groupWordStudy.show()

        // `!= false` plays when dWord is null or its auto-play setting is on; for null,
        // playWordVoice returns without playing.
        if (wordItem.dWord?.let { AppUtils.isVoiceAutoPlay(it) } != false) {
            playWordVoice(wordItem)
        }

        val dWord = wordItem.dWord
        if (dWord != null) {
            binding.textWord.text = dWord.word
            binding.textPhonics.text = dWord.pronunciationText()
            binding.textNum.text = dWord.numberText()
            detailView.renderView(dWord, true)
        }

        // Passes the absolute position in the full list, e.g. batch 1, position 2, size 10 gives
        // 12.
        checkAndLoadWordDetail(wordViewModel, allReciteList.toMutableList(), batchIndex * batchSize + currentIndex)
    }

    private fun proceedToNext(keepErrorStatus: Boolean) {
        // Each call settles one new word: count it, optionally queue it, then show the next word,
        // switch batch, run reviews or finish.
        newWordCount--
        if (!keepErrorStatus) {
            reviewCount++
            reviewList.add(currentBatch[currentIndex])
        }
        updateProgress()
        currentBatch.withDWordAt(currentIndex + 1) { dWord ->
            lastWord = dWord
            binding.textLastWord.text = "${dWord.word} ${dWord.simpleInterNoPos()}"
        }

        // Still inside the batch: pre-increment moves currentIndex before the word is read.
        if (currentIndex + 1 < currentBatch.size) {
            showWord(currentBatch[++currentIndex])
            return
        }

        // 当前组单词背诵完成，进入下一组
        if (batchIndex + 1 < batches.size) {
            currentIndex = 0
            currentBatch.clear()
            currentBatch.addAll(batches[++batchIndex])
        }

        // E.g. five words in a batch all answered with Next leave five queued words, which are
        // shuffled and quizzed before the next batch starts.
        if (reviewList.isEmpty()) {
            if (newWordCount > 0) {
                showWord(currentBatch[currentIndex])
            } else {
                navToPunch()
            }
        } else {
            // Cleared because the pager's page-select callback sets the label from reviewList.
            binding.textLastWord.text = ""
            reviewList.shuffle()
            renderReviews(reviewList)
        }
    }

    /**
     * Plans over 30 words a day use batches of 10, otherwise 5; evaluated once at construction.
     */
    private val batchSize = if (RecitePlanStore.loadPlan().dailyWordNum > 30) 10 else 5
    private var batches: ArrayList<List<Word>> = ArrayList()
    /**
     * Both lists are reused and refilled, never reassigned, so the lambdas that hold them keep
     * seeing current contents.
     */
    private val currentBatch = ArrayList<Word>()
    private val reviewList = ArrayList<Word>()

    private fun MutableList<Word>.withDWordAt(index: Int, block: (DWord) -> Unit) {
        WordBatchUtils.withDWord(this, index, block)
    }

    private fun updateProgress() {
        // Shows both counters on two lines and is called after every counter change.
        binding.textReviewNum.text = "需新学 $newWordCount\n需复习 $reviewCount"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the snackbar opened by the collect-book action so it does not outlive the
        // fragment.
        snackbar?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
        viewModel.release()
    }

    private fun renderReviews(items: ArrayList<Word>) {
        binding.layoutRecite.hide()
        binding.viewPager.show()
        // A new round starts with no pending error.
        errorPending = false

        // Builds one WordReview per word; the strategy decides question types, including whether
        // soft input is used.
        val reviews = WordMultiTestEnterStrategy().getWordReviewList(items)
        adapter = binding.viewPager.setupWordReviewPager(reviews, wordViewModel.getPlayOption(),
            onComplete = { wordViewModel.showReview(it, errorPending) },
            onError = { review, wordId ->
                errorPending = true
                wordViewModel.submitReviewError(review, wordId)
            },
            onWordClick = { review ->
                if (review.reviewStrategy.isShowSoftInput) activity?.hideKeyboard()
                review.word.dWord?.let { navToWordDetail(it) }
            },
            onPlayAudio = { review -> playWordVoice(review.word) },
            onEasyMastered = { review ->
                checkIfShowWordEasyTips {
                    // Runs only after the easy-word tip check calls back.
                    wordViewModel.submitReviewEasy(review)
                }
            },
            onPageSelected = { index ->
                errorPending = false
                updateProgress()
                reviewList.withDWordAt(index) { dWord ->
                    lastWord = dWord
                    binding.textLastWord.text = "${dWord.word} ${dWord.simpleInterNoPos()}"
                }
                reviews[index].autoPlayReview()
                reviews[index].delayShowSoftInput(binding.viewPager)
                checkAndLoadWordDetail(wordViewModel, reviewList, index)
            }
        )

        // 初始化第一个复习单词
        if (reviews.isNotEmpty()) {
            // The first page is prepared directly here with the same voice and keyboard steps used
            // on page change.
            reviews[0].autoPlayReview()
            reviews[0].delayShowSoftInput(binding.viewPager)
        }
    }

    private fun playWordVoice(word: Word) {
        // Words without a DWord have no sound to play and are skipped.
        val dWord = word.dWord ?: return
        VoicePlayHelper.playWordVoice(
            voicePlayer,
            dWord.objectId,
            dWord.sound,
            voiceDownloadViewModel,
            dWord
        )
    }

    private fun WordReview.autoPlayReview() {
        if (reviewStrategy.isAutoPlay) {
            val dWord = word.dWord
            // Returns early only when a DWord exists and its setting turns auto-play off; a null
            // DWord reaches playWordVoice, which ignores it.
            if (dWord != null && !AppUtils.isVoiceAutoPlay(dWord)) return
            playWordVoice(word)
        }
    }

    // 需要输入的题型在页面布局完成后再弹出软键盘
    private fun WordReview.delayShowSoftInput(view: View) {
        if (reviewStrategy.isShowSoftInput) {
            view.post { showSoftInput() }
        }
    }
}
