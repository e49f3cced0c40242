/*
 * Pages horizontally through one word list from the activity-scoped WordViewModel, picked by the
 * "bundle_key_type" argument, starting at "bundle_key_position". initData reads the arguments and
 * wires a CardAdapter into the banner ViewPager; each shown page may auto-play its voice and
 * requests fresh detail for its word. refresh picks the list from the tuple, hands it to the pager
 * and jumps to the start page. Detail observers copy note and collection changes into the matching
 * Word and redraw the cards. The callbacks that read wordList need refresh to have assigned it
 * first.
 */
package com.zenlazo.learn.app.word.list.card

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.setupBannerViewPager
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.dict.detail.DictWordDetailUtils
import com.zenlazo.learn.app.dict.detail.DictWordDetailViewModel
import com.zenlazo.learn.app.dict.setting.DictSettingSheet
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.card.CardAdapter
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordCardBinding
import util.AppUtils
import navigation.nav
import viewext.setOnClick
import ui.base.BannerFragment

/**
 * @Desc: 查看所有的学习记录-水平滑动效果
 */
class WordListCardFragment : BannerFragment<BaseViewModel, FragmentWordCardBinding>() {
    /**
     * Scoped to the activity, so this fragment reads the list tuple that an earlier screen already
     * loaded.
     */
    private val wordViewModel: WordViewModel by activityViewModels()
    private val detailViewModel: DictWordDetailViewModel by viewModels()
    private val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()
    private val player by lazy { VoicePlayer() }

    /**
     * 是否是指定类型，默认已掌握
     */
    private var type: Int = 14

    /**
     * 用于触发进入card的位置，当前ViewPager位置
     */
    var position = 0

    /**
     * 当前展示的单词集合
     */
    private lateinit var wordList: MutableList<Word>
    /**
     * Created in initData and shared by the sync event, the detail observers and the pager
     * callbacks.
     */
    private lateinit var cardAdapter: CardAdapter

    /** 当前显示的Snackbar，销毁时关闭 */
    private var currentSnackbar: Snackbar? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        appViewModel.syncEvent.observe(viewLifecycleOwner) {
            // 临时翻转sync后刷新，使当前卡片重新绑定
            val data =  wordList[binding.viewPager.currentItem]
            data.sync = !data.sync
            cardAdapter.notifyDataSetChanged()
            data.sync = !data.sync
        }

        DictWordDetailObserver.createObserverWithDefaults(
            viewLifecycleOwner, detailViewModel, voiceDownloadViewModel, player,
            noteAction = { word ->
                wordList.find { it.wordId == word.id}?.let {
                    // 更新笔记
                    it.dWord?.note = word.note
                }
                cardAdapter.notifyDataSetChanged()
            }, collectAction = { colWord ->
                wordList.find { it.wordId == colWord.id }?.let {
                    // Counts are written only when the cached detail's objectId equals the
                    // collected id, so a Word whose detail belongs to another entry keeps its
                    // values.
                    it.dWord?.takeIf { dWord -> dWord.objectId == colWord.id}?.apply {
                        count = colWord.collect
                        def = colWord.collectDef
                    }
                }
                cardAdapter.notifyDataSetChanged()
            }) { word ->
            currentSnackbar = DictWordDetailUtils.showSnackbar(this, binding.viewPager, word)
        }
    }

    /**
     * A missing argument leaves type at 14, which refresh sends to the else branch and so to
     * learnedList.
     */
    override fun initData(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)
        arguments?.let {
            type = it.getInt("bundle_key_type", 14)
            position = it.getInt("bundle_key_position", 0)
        }

        binding.toolbar.setNavigationClickListener { nav().navigateUp() }
        binding.imageSetting.setOnClick {
            DictSettingSheet(requireContext()).show()
        }

        // One presenter is passed to the adapter and shared by every card.
        val actions = DictWordDetailUtils.createPresenter(this, voiceDownloadViewModel, player, detailViewModel)

        cardAdapter = CardAdapter(actions)
        binding.viewPager.setupBannerViewPager(cardAdapter,
            showAction = { position ->
                LogUtil.info("showAction $position")
                val word = wordList[position]
                word.dWord?.let {
                    // 显示即播放
                    if (AppUtils.isVoiceAutoPlay(it)) {
                        // Voice plays only when AppUtils.isVoiceAutoPlay allows it for this word.
                        VoicePlayHelper.playWordVoice(player, it.objectId, it.sound, voiceDownloadViewModel, it)
                    }
                    LogUtil.info("开始请求更新${it.word}")
                    // The search carries the objectId so that the detail result reaching the
                    // observers can be matched back to this Word.
                    detailViewModel.wordSearch = DWordSearch(it.word).apply { objectId = it.objectId }
                    detailViewModel.getWordDetail()
                }
                checkAndLoadWordDetail(wordViewModel, wordList, position)
            },
            previousAction = { position ->
                LogUtil.info("previousAction $position")
                updateProgress(position + 1)
            },
            nextAction = { position ->
                LogUtil.info("nextAction $position")
                updateProgress(position + 1)
            })
    }

    override fun refresh() {
        wordViewModel.tupleLiveData.value?.let { wordTuple ->
            LogUtil.info("transferType = $type")
            // The type selects the list: 15 not learned, 16 easy, 17 error, 18 calendar; 14 or any
            // other value gives learnedList.
            val wordList: MutableList<Word>? = when (type) {
                15 ->
                    wordTuple.notLearnList
                16 ->
                    wordTuple.easyList
                17 ->
                    wordTuple.errorList
                18 ->
                    wordTuple.calendarWordList
                else ->
                    wordTuple.learnedList
            }
            // 列表为空时返回上一页
            if (wordList.isNullOrEmpty()) {
                // The screen is also left when the tuple itself is null, through the elvis branch
                // at the end.
                findNavController().navigateUp()
                return
            }
            this.wordList = wordList
            val viewPager = binding.viewPager
            // Posting defers the update until the pager can take it; setCurrentItem is posted
            // afterwards, so it runs after refreshData in queue order.
            viewPager.post { viewPager.refreshData(wordList) }
            // An out-of-range position skips the jump, and the pager keeps its current page.
            if (position in 0 until this.wordList.size) {
                binding.viewPager.post { binding.viewPager.setCurrentItem(position, false) }
            }
            updateProgress(position + 1)
        } ?: findNavController().navigateUp()
    }

    /**
     * The caller passes a 1-based value: for page index 2 in a list of 10 words, updateProgress(3)
     * shows "3/10".
     */
    private fun updateProgress(position: Int) {
        binding.textReviewNum.text = "$position/${wordList.size}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // A Snackbar still on screen is dismissed when the fragment is destroyed.
        currentSnackbar?.dismiss()
    }
}
