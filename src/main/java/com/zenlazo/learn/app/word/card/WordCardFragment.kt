/*
 * Shows the words due for review as swipeable cards in a banner view pager. refresh pulls
 * memoryCardReviewList from the activity-scoped WordViewModel into reviewList and the pager. Swipe
 * callbacks index reviewList by pager position: they auto-play audio, load details, update the "to
 * review" counter and report previous and next moves to the view model. Note, collect and sync
 * events patch entries in reviewList and then rebind the adapter. reviewList and cardAdapter are
 * lateinit, so refresh and initData must run before any event or swipe reads them.
 */
package com.zenlazo.learn.app.word.card

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import viewext.setOnClick
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupBannerViewPager
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailUtils
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordUiState
import com.zenlazo.learn.app.word.nextWord
import com.zenlazo.learn.app.word.previousWord
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordCardBinding
import util.AppUtils

class WordCardFragment : BannerFragment<WordUiState, FragmentWordCardBinding>() {

    /**
     * Activity-scoped, so the word list and tupleLiveData are shared with other fragments of the
     * same activity.
     */
    private val activityViewModel by activityViewModels<WordViewModel>()

    /**
     * Detail and voice-download view models are fragment-scoped and live as long as this card
     * screen.
     */
    private val detailViewModel by viewModels<DictWordDetailViewModel>()
    private val voiceDownloadViewModel by viewModels<VoiceDownloadViewModel>()
    /**
     * Created lazily on first use, then registered as a lifecycle observer in initData.
     */
    private val voicePlayer: VoicePlayer by lazy { VoicePlayer() }

    var snackBar: Snackbar? = null

    lateinit var cardAdapter: CardAdapter

    /**
     * Assigned only in refresh from a non-empty list; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewList: MutableList<Word>

    val wordViewModel: WordViewModel
        get() = activityViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        appViewModel.syncEvent.observe(viewLifecycleOwner) {
            // Toggle sync and back so the adapter rebinds the current card
            val word = reviewList[binding.viewPager.currentItem]
            word.sync = !word.sync
            cardAdapter.notifyDataSetChanged()
            word.sync = !word.sync
        }

        // 字词详情相关观察
        DictWordDetailObserver.createObserverWithDefaults(
            viewLifecycleOwner,
            detailViewModel,
            voiceDownloadViewModel,
            voicePlayer,
            noteAction = { wordOpResult: WordOpResult ->
                reviewList.find { it.wordId == wordOpResult.id }?.dWord?.note = wordOpResult.note
                cardAdapter.notifyDataSetChanged()
            },
            collectAction = { state: CollectUiState2 ->
                reviewList.find { it.wordId == state.id }?.dWord?.apply {
                    // The entry is found by wordId, but it is updated only if its dWord's objectId
                    // also equals the state id.
                    if (objectId == state.id) {
                        count = state.collect
                        def = state.collectDef
                    }
                }
                cardAdapter.notifyDataSetChanged()
            },
            collectBookAction = { state: CollectUiState2 ->
                snackBar = DictWordDetailUtils.showSnackbar(this, binding.viewPager, state)
            }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer)

        binding.toolbar.setNavigationClickListener { findNavController().navigateUp() }
        binding.imageSetting.setOnClick {
            DictSettingSheet(requireContext()).show()
        }

        // One presenter is shared by every card through the adapter.
        val listener = DictWordDetailUtils.createPresenter(this, voiceDownloadViewModel, voicePlayer, detailViewModel)

        // 卡片视图滑动相关
        cardAdapter = CardAdapter(listener)
        // Counter math: moving back to position 2 of 10 cards shows 8. Moving forward to position
        // 3 shows 7 and passes the card just left, index 2, to nextWord.
        binding.viewPager.setupBannerViewPager(
            adapter = cardAdapter,
            showAction = { position: Int ->
                LogUtil.d("showAction $position")
                val item = reviewList[position]
                item.dWord?.let { dWord ->
                    // 词语自动发音
                    if (AppUtils.isVoiceAutoPlay(dWord)) {
                        // Runs only when AppUtils.isVoiceAutoPlay accepts this word. Detail
                        // loading below runs either way.
                        VoicePlayHelper.playWordVoice(
                            voicePlayer,
                            dWord.objectId,
                            dWord.sound,
                            voiceDownloadViewModel,
                            dWord
                        )
                    }
                }

                checkAndLoadWordDetail(wordViewModel, reviewList, position)
            },
            previousAction = { position: Int ->
                LogUtil.d("previousAction $position")
                val item = reviewList[position]
                val reviewNum = cardAdapter.itemCount - position
                showReviewCount(reviewNum)
                wordViewModel.previousWord(item)
            },
            nextAction = { position: Int ->
                LogUtil.d("nextAction $position")
                val item = reviewList[position - 1]
                val reviewNum = cardAdapter.itemCount - position
                showReviewCount(reviewNum)
                wordViewModel.nextWord(item)

                if (position == cardAdapter.itemCount-1) {
                    // Reached when the pager lands on the last index, such as 9 of 10. The model
                    // is then reset with memoryCardTotalReviewList, and nothing happens if
                    // tupleLiveData has no value.
                    wordViewModel.tupleLiveData.value?.let { tuple ->
                        val newList = tuple.memoryCardTotalReviewList
                        wordViewModel.reset(1, newList, false, false)
                    }
                }
            }
        )
    }

    /**
     * Leaves the screen when there is no tuple or the review list is null or empty, so the pager
     * never holds an empty list.
     */
    override fun refresh() {
        wordViewModel.tupleLiveData.value?.let { tuple ->
            val wordList = tuple.memoryCardReviewList
            if (!wordList.isNullOrEmpty()) {
                reviewList = wordList
                val viewPager = binding.viewPager
                // Posted so refreshData runs later on the UI thread rather than inside refresh.
                viewPager.post { viewPager.refreshData(wordList) }
                // The counter starts at the full list size before any swipe changes it.
                showReviewCount(wordList.size)
            } else {
                findNavController().navigateUp()
            }
        } ?: findNavController().navigateUp()
    }

    private fun showReviewCount(reviewNum: Int) {
        binding.textReviewNum.text = "需复习 $reviewNum"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the snackbar shown by collectBookAction so it does not outlast the fragment.
        snackBar?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // viewModel comes from the base fragment. It is started here and stopped and released in
        // onStop, so each visible period is paired.
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
        viewModel.release()
    }

}
