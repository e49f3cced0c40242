/*
 * Runs a word review session in a swipeable pager. The entry strategy passed in the arguments
 * picks the word list and review type. Each page's callbacks send the user's answer to the
 * activity-scoped WordViewModel, whose result events then drive the remaining count, voice
 * playback and paging. A result is acted on only when it succeeded and its review type matches
 * this screen's strategy; otherwise its message is shown as a toast. After the last word,
 * goNextOrExit may reset the shared list and then leaves the screen.
 */
package com.zenlazo.learn.app.word.review

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.app.common.ext.goToNextWordReview
import com.zenlazo.learn.app.common.ext.navToDictSearch
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupWordReviewPager
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.simpleInterNoPos
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordUiState
import com.zenlazo.learn.app.word.review.strategy.enter.IWordEnterStrategy
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.app.word.utils.checkIfShowWordEasyTips
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaReviewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.AppUtils
import viewext.hide
import viewext.setOnClick

/**
 * 单词复习界面
 */
@Suppress("DEPRECATION")
class WordReviewFragment : BannerFragment<WordUiState, FragmentKanaReviewBinding>() {

    /**
     * Read from the arguments in initData. Later uses dereference it with !!, and when it is
     * missing initData navigates up instead of going on.
     */
    private var enterStrategy: IWordEnterStrategy? = null
    private lateinit var adapter: WordReviewAdapter

    /**
     * Starts at the list size in onViewReady and drops by one on each matching correct or easy
     * result. The label shows the new value only when the next page is selected, so with 5 words
     * one correct answer shows 需复习 4 on the following page.
     */
    private var remainingCount = 0  // 剩余未复习数量
    private var lastWord: DWord? = null
    /**
     * Set when the current card gets an error and passed with the next correct answer, so
     * reviewCorrect learns that this card was answered wrongly first. It is cleared on each page
     * change and when the list is loaded.
     */
    private var errorPending = false  // 标记是否有未处理的错误

    /**
     * Activity-scoped, so the word list in tupleLiveData and the result events are shared with the
     * screen that opened this one.
     */
    val wordViewModel: WordViewModel by activityViewModels()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    private val voicePlayer by lazy { VoicePlayer() }

    /**
     * Read once when the fragment is created. It controls both the completion auto-play and how
     * long a finished card stays before the pager moves on.
     */
    private val memoryStay: Boolean =
        sp("shared_file_config_all_2").getBoolean("key_memory_stay", true)

    override fun initView() {
        wordViewModel.reviewCorrectResult.observeEvent(viewLifecycleOwner) {
            if (it.success && it.reviewType == enterStrategy!!.reviewType) {
                // 认识 - 成功
                remainingCount--
                val reviewPair = it.wordReview
                val reviewStrategy = reviewPair.reviewStrategy
                if (reviewStrategy.isShowSoftInput) {
                    activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                }

                // Completion playback needs both the strategy flag and memoryStay. A word without
                // a dWord still reaches playWordVoice, which does nothing without one.
                if (reviewStrategy.isCompleteAutoPlay && memoryStay) {
                    val word = reviewPair.word.dWord
                    if (word == null || AppUtils.isVoiceAutoPlay(word)) {
                        playWordVoice(reviewPair.word)
                    }
                }

                // Launched in the view lifecycle scope, so the pending page turn is dropped if the
                // view is destroyed during the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    // With memoryStay the answered card stays for 2000 ms, which leaves time for
                    // the completion voice; otherwise it moves on after 300 ms.
                    if (memoryStay) {
                        delay(2000)
                    }else {
                        delay(300)
                    }
                    // Moves the pager on. The lambda leading to goNextOrExit is the path by which
                    // the session ends and the screen closes.
                    binding.viewPager.goToNextWordReview(adapter.data) {
                        goNextOrExit()
                    }
                }
            } else {
                showFragmentToast(it.message)
            }
        }

        wordViewModel.normalReviewErrorResult.observeEvent(viewLifecycleOwner) {
            if (it.success && it.reviewType == enterStrategy!!.reviewType) {
                // 错词 - 成功
                val wordId = it.errorWordId.orEmpty()
                // An empty errorWordId opens the reviewed word's own detail. Otherwise a DWord
                // carrying only the returned objectId is built, and the detail screen opens that
                // word.
                if (wordId.isEmpty()) {
                    val reviewPair = it.wordReview
                    val reviewStrategy = reviewPair.reviewStrategy
                    if (reviewStrategy.isShowSoftInput) {
                        activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                    }
                    reviewPair.word.dWord?.let { word -> navToWordDetail(word) }
                }else {
                    val dWord = DWord()
                    dWord.objectId = wordId
                    navToWordDetail(dWord)
                }
            } else {
                showFragmentToast(it.message)
            }
        }

        // 简单掌握观察者
        wordViewModel.reviewEasyResult.observeEvent(viewLifecycleOwner) {
            if (it.success && it.reviewType == enterStrategy!!.reviewType) {
                // Easy mastery counts as reviewed, like a correct answer, but skips the completion
                // voice and the delay and pages on at once.
                remainingCount--
                val reviewPair = it.wordReview
                val reviewStrategy = reviewPair.reviewStrategy
                if (reviewStrategy.isShowSoftInput) {
                    activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                }

                binding.viewPager.goToNextWordReview(adapter.data) {
                    goNextOrExit()
                }
            }else {
                showFragmentToast(it.message)
            }
        }

        // 注册发音观察者
        DictWordDetailObserver.createWordVoiceObserver(
            viewLifecycleOwner,
            voiceDownloadViewModel,
            voicePlayer
        )
    }

    /**
     * getWordList takes the shared tuple. Its second element is the list of words to review, and
     * its first element is reused by goNextOrExit.
     */
    override fun onViewReady() {
        // 获取复习列表数据
        val wordPair = enterStrategy!!.getWordList(wordViewModel.tupleLiveData.value)
        // An empty list shows a toast and leaves the screen at once instead of building an empty
        // pager.
        if (wordPair.second.isEmpty()) {
            showFragmentToast("没有可以复习的单词")
            findNavController().navigateUp()
            return
        }
        // Indexed by pager position alongside wordReviewList, by both updateLastWord and
        // checkAndLoadWordDetail.
        val source = wordPair.second.toMutableList()

        errorPending = false
        remainingCount = source.size
        binding.textReviewNum.text = "需复习 $remainingCount"
        val wordReviewList = enterStrategy!!.getWordReviewList(source)
        adapter = binding.viewPager.setupWordReviewPager(
            wordReviewList = wordReviewList,
            playOption = wordViewModel.getPlayOption(),
            onComplete = { item ->
                // 认识
                wordViewModel.reviewCorrect(enterStrategy!!.reviewType, item, errorPending)
            },
            onError = { item, newWordId ->
                // 错词
                errorPending = true
                wordViewModel.reviewError(enterStrategy!!.reviewType, item, newWordId)
            },
            onWordClick = { item ->
                if (item.reviewStrategy.isShowSoftInput) {
                    activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                }
                item.word.dWord?.let { word -> navToWordDetail(word) }
            },
            onPlayAudio = { item ->
                playWordVoice(item.word)
            },
            onEasyMastered = { item ->
                checkIfShowWordEasyTips {
                    wordViewModel.reviewEasy(enterStrategy!!.reviewType, item)
                }
            },
            onPageSelected = { position ->
                errorPending = false
                binding.textReviewNum.text = "需复习 $remainingCount"

                updateLastWord(source, position - 1)

                wordReviewList[position].let { pair ->
                    autoPlayIfNeeded(pair)
                    // Showing the soft input is posted to the pager, so it runs after the
                    // page-change callback returns.
                    if (pair.reviewStrategy.isShowSoftInput) {
                        binding.viewPager.post { pair.showSoftInput() }
                    }
                }

                checkAndLoadWordDetail(wordViewModel, source, position)
            })

        // Gives the first page the same auto-play and soft-input handling that onPageSelected
        // gives later pages.
        if (wordReviewList.isNotEmpty()) {
            autoPlayIfNeeded(wordReviewList[0])
            val pair = wordReviewList[0]
            if (pair.reviewStrategy.isShowSoftInput) {
                binding.viewPager.post { pair.showSoftInput() }
            }
        }
    }

    /**
     * Ties the voice player to the fragment lifecycle first, then loads the strategy. Without a
     * strategy it navigates up and skips the back, toolbar and click handlers.
     */
    override fun initData(bundle: Bundle?) {
        lifecycle.addObserver(voicePlayer)

        arguments?.let {
            val serializable = it.getSerializable("bundle_key_strategy")
            if (serializable is IWordEnterStrategy) {
                enterStrategy = serializable
            }
        }
        if (enterStrategy == null) {
            findNavController().navigateUp()
            return
        }
        // Registered with this fragment as owner, so the callback is removed along with it. Back
        // hides the keyboard before navigating up, just like the toolbar button.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                    findNavController().navigateUp()
                }
            })

        binding.toolbar.apply {
            setNavigationClickListener {
                activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                findNavController().navigateUp()
            }
        }
        // Opens the previous word stored by updateLastWord. Nothing happens until a word has been
        // stored.
        binding.textLastWord.setOnClick {
            lastWord?.let { word ->
                activity?.let { act -> KeyboardUtils.hideKeyboard(act) }
                navToWordDetail(word)
            }
        }
        binding.imageSearch.hide()
        binding.imageSearch.setOnClick {
            navToDictSearch()
        }
    }

    /**
     * Words without a dWord are skipped. The voice id and speaker flags come from the DWord's
     * objectId and sound.
     */
    private fun playWordVoice(item: Word) {
        item.dWord?.let { word ->
            VoicePlayHelper.playWordVoice(
                player = voicePlayer,
                voiceId = word.objectId,
                speakerFlags = word.sound,
                voiceDownloadViewModel = voiceDownloadViewModel,
                word = word
            )
        }
    }

    /**
     * 根据策略决定是否自动播放发音
     */
    private fun autoPlayIfNeeded(pair: WordReview) {
        val reviewStrategy = pair.reviewStrategy
        // Same rule as the completion playback: if dWord is missing, or AppUtils allows auto-play
        // for the word, playWordVoice is called.
        if (reviewStrategy.isAutoPlay) {
            val word = pair.word.dWord
            if (word == null || AppUtils.isVoiceAutoPlay(word)) {
                playWordVoice(pair.word)
            }
        }
    }

    /**
     * Shows the word before the selected page as the word plus its short meaning: position 3 shows
     * index 2. Position 0 gives -1 and clears the text, as does an out-of-range index or a missing
     * dWord.
     */
    private fun updateLastWord(wordList: List<Word>?, index: Int) {
        if (wordList.isNullOrEmpty() || index < 0 || index >= wordList.size) {
            binding.textLastWord.text = ""
            return
        }

        val word = wordList[index].dWord
        if (word == null) {
            binding.textLastWord.text = ""
            return
        }

        lastWord = word
        binding.textLastWord.text = "${word.word} ${word.simpleInterNoPos()}"
    }

    private fun goNextOrExit() {
        // Only these two review types refresh the shared list through reset, using the first
        // element of getWordList; when the tuple is null, a completion toast is shown instead.
        // Every type then hides the keyboard and leaves.
        if (enterStrategy!!.reviewType == 16384 || enterStrategy!!.reviewType == 8192) {
            if (wordViewModel.tupleLiveData.value != null) {
                wordViewModel.reset(
                    enterStrategy!!.reviewType,
                    enterStrategy!!.getWordList(wordViewModel.tupleLiveData.value).first,
                    false,
                    false
                )
            } else {
                showFragmentToast("恭喜，全部复习完成！")
            }
        }
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        findNavController().navigateUp()
    }

    /**
     * The base class viewModel is started on each onStart; in onStop it is paused and then
     * stopped, in that order.
     */
    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pause()
        viewModel.stop()
    }
}
