/*
 * Runs a timed listening review. Words from wordViewModel.tupleLiveData's quickVoiceReviewList are
 * shown one at a time, and renderView plays the sound of the word at currentIndex through
 * voicePlayer. The observers registered in createObserver react to the player's state, download
 * results and review results. awaitNextWord waits the chosen interval, then saves a review result
 * for the current word. The interval, repeat count and loop switch are read from preferences at
 * creation and written back when changed. isPlaying is true after pausePlayback and false after
 * startPlayback, and the action button branches on that value.
 */
package com.zenlazo.learn.app.word.quick

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.base.BannerFragment
import viewext.setOnClick
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlazo.learn.app.common.ext.navToWordDetail
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.numberText
import com.zenlazo.learn.app.dict.common.pronunciationText
import com.zenlazo.learn.app.dict.common.simpleInterNoPos
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.card.SwitchCheckListener
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordUiState
import com.zenlazo.learn.app.word.list.error.ErrorListObserver
import com.zenlazo.learn.app.word.quickVoiceReview
import com.zenlazo.learn.app.word.reviewAutoReset
import com.zenlazo.learn.app.word.utils.checkAndLoadWordDetail
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentWordQuickVoiceBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.fragment.RecommendObserver
import app.player.PlayerManager
import navigation.nav

/**
 * 单词急速听写
 */
class WordQuickVoiceFragment : BannerFragment<WordUiState, FragmentWordQuickVoiceBinding>() {

    /**
     * Shared with the host activity, so the review lists in tupleLiveData are the ones set before
     * this screen opened.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Scoped to this fragment, yet its downloadResult and wordSoundState are observed with
     * observeForever, so onDestroy must remove those observers.
     */
    val voiceDownloadViewModel: VoiceDownloadViewModel by viewModels()

    /**
     * Created on first access, which PlaySoundListener also forces; renderView hands it to
     * VoicePlayHelper for every word it plays.
     */
    val voicePlayer by lazy { VoicePlayer2() }

    // 播放
    var isPlaying = false

    // 学习的单词
    var reviewWords : MutableList<Word> ?= null
    // 正在学习的下标
    var currentIndex = 0

    /**
     * pausePlayback cancels this job when it is set; null means there is nothing to cancel.
     */
    var playJob : Job ? = null

    // 是否复习完成
    var reviewFinished = false
    // 总共的学习是否完成
    var reviewDone = false
    /**
     * Incremented each time renderView starts a word's sound, so a replay through startPlayback
     * counts again.
     */
    var playCount : Int = 0

    // 播放控制监听器
    lateinit var playBackStateObserver : QuickVoiceObserver
    /**
     * Kept in fields so onDestroy can remove the exact instances passed to observeForever;
     * accessing one before createObserver runs throws because it is lateinit.
     */
    lateinit var quickReviewCorrectDataObserver: RecommendObserver
    lateinit var reviewAutoResetDataObserver: QuickWordListObserver
    lateinit var wordVoiceDataObserver: QuickResultObserver
    lateinit var wordSoundDataObserver : QuickSoundObserver
    lateinit var loadedTransferDataObserver : QuickVoiceObserver

    // 时间间隔
    var timeIntervalSeconds = sp().getInt("key_quick_time_interval",1)

    /**
     * Also used as the preselected index of repeatOptions, whose index i reads "i次", so the index
     * and the count are the same number.
     */
    var repeatNum = sp().getInt("key_quick_repeat_num",0)

    /**
     * Index i reads "is", so the index picked in the dialog is stored directly as seconds; for
     * example, index 3 becomes 3 and a 3000 ms wait in awaitNextWord.
     */
    val timeIntervalOptions = arrayOf(
        "0s", "1s", "2s", "3s", "4s",
        "5s", "6s", "7s", "8s", "9s",
        "10s", "11s", "12s", "13s", "14s","15s"
    )

    val repeatOptions = arrayOf(
        "0次", "1次", "2次", "3次", "4次",
        "5次", "6次", "7次", "8次", "9次",
        "10次", "11次", "12次", "13次", "14次","15次"
    )

    /**
     * Given to reviewAutoReset when the list runs out; while it is false, the screen closes at
     * that point.
     */
    var loopEnabled = sp().getBoolean("key_word_quick_loop", false)

    /**
     * Every observeForever here must be removed in onDestroy, or the LiveData keeps this fragment
     * alive. The !! throws if PlayerManager.musicPlayer is not set yet.
     */
    override fun createObserver() {
        playBackStateObserver = QuickVoiceObserver(this,0)
        PlayerManager.musicPlayer!!.playbackState.observeForever(playBackStateObserver)
        quickReviewCorrectDataObserver = RecommendObserver(this,3)
        wordViewModel.quickVoiceReviewResult.observeEvent(viewLifecycleOwner, quickReviewCorrectDataObserver::onChanged)
        reviewAutoResetDataObserver = QuickWordListObserver(this)
        wordViewModel.listStateLiveData.observeEvent(viewLifecycleOwner, reviewAutoResetDataObserver::onChanged)
        wordVoiceDataObserver = QuickResultObserver(this)
        voiceDownloadViewModel.downloadResult.observeForever(wordVoiceDataObserver)
        wordSoundDataObserver = QuickSoundObserver(this)
        voiceDownloadViewModel.wordSoundState.observeForever(wordSoundDataObserver)
        loadedTransferDataObserver = QuickVoiceObserver(this,1)
        wordViewModel.wordListState.observeEvent(viewLifecycleOwner, loadedTransferDataObserver::onChanged)

        // Bound to viewLifecycleOwner, as the word results above, so it is dropped automatically and
        // not removed in onDestroy.
        appViewModel.networkStateChange.observe(viewLifecycleOwner, ErrorListObserver<Boolean> { startPlayback() })
    }

    /**
     * Leaves the screen when tupleLiveData has no value or an empty quickVoiceReviewList;
     * otherwise it starts at index 0 and renderView plays the first word.
     */
    override fun onViewReady() {
        val value = wordViewModel.tupleLiveData.value
        if (value != null) {
            val reviewList = value.quickVoiceReviewList
            if (reviewList.isEmpty()) {
                nav().navigateUp()
                return
            }
            // This refers to the same list object held in tupleLiveData, not a copy.
            reviewWords = value.quickVoiceReviewList
            currentIndex = 0
            renderView()
        } else {
            nav().navigateUp()
        }
    }

    override fun initView(bundle : Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        //开始暂停播放
        binding.buttonAction.setOnClick {
            // true means paused here, so a tap while paused resumes playback and a tap while
            // playing pauses it.
            if (isPlaying) {
                startPlayback()
            } else {
                pausePlayback()
            }
        }
        //跳转单词详情
        binding.layoutContent.setOnClick {
            pausePlayback()

            val words = reviewWords

            // currentIndex can reach words.size after the last word, so the range check keeps the
            // tap from throwing.
            if (!words.isNullOrEmpty() && currentIndex in words.indices) {
                val word = words[currentIndex]
                val dWord = word.dWord
                if (dWord != null) {
                    navToWordDetail(dWord)
                }
            }
        }

        //是否开启循环
        binding.switchLoop.apply {
            isChecked = loopEnabled
            setOnCheckedChangeListener(SwitchCheckListener(this,this@WordQuickVoiceFragment,1))
        }

        //跳转单词详情
        binding.textLastWord.setOnClick {
            // getOrNull(currentIndex - 1) is null on the first word, so the tap does nothing
            // there, and playback is paused only when a previous word exists.
            reviewWords?.getOrNull(currentIndex - 1)?.dWord?.let { dWord ->
                pausePlayback()
                navToWordDetail(dWord)
            }
        }

        //显示时间间隔
        setTimeIntervalText(timeIntervalSeconds)

        //显示循环次数
        binding.textRepeatNum.text = repeatNum.toString()

        context?.let { context ->
            //时间间隔设置
            binding.layoutTimeInterval.setOnClick {
                pausePlayback()

                // 临时变量：记录当前选中项
                var selectInt = -1
                // selectInt stays -1 until a choice is tapped, so pressing 确定 without a choice, or
                // with the current value, changes nothing.
                val dialog = MaterialAlertDialogBuilder(context).apply {
                    setTitle("时间间隔")
                    setPositiveButton("确定") { _, _ ->
                        if (selectInt != -1 && selectInt != timeIntervalSeconds) {
                            timeIntervalSeconds = selectInt
                            setTimeIntervalText(timeIntervalSeconds)
                            sp().putInt("key_quick_time_interval", timeIntervalSeconds)
                        }
                    }
                    // Only back or a tap outside cancels the dialog and restarts playback; after
                    // 确定 or 取消, playback stays paused until the action button is tapped.
                    setNegativeButton("取消", null)
                    setSingleChoiceItems(timeIntervalOptions, timeIntervalSeconds) { _, i ->
                        LogUtil.info(i.toString())
                        // 暂存选中的项目，但不立即更新
                        selectInt = i
                    }
                    setOnCancelListener {
                        startPlayback()
                    }
                }

                dialog.show()
            }

            //重复次数设置
            binding.layoutRepeatNum.setOnClick {
                pausePlayback()
                // 临时变量：记录当前选中项
                var selectInt = -1
                // Same flow as the interval dialog, applied to repeatNum and its own preference
                // key.
                val dialog = MaterialAlertDialogBuilder(context).apply {
                    setTitle("重复次数")
                    setPositiveButton("确定") { _, _ ->
                        if (selectInt != -1 && selectInt != repeatNum) {
                            repeatNum = selectInt
                            binding.textRepeatNum.text = repeatNum.toString()
                            sp().putInt("key_quick_repeat_num", repeatNum)
                        }
                    }
                    setNegativeButton("取消", null)
                    setSingleChoiceItems(repeatOptions, repeatNum) { _, i ->
                        LogUtil.info(i.toString())
                        // 暂存选中的项目，但不立即更新
                        selectInt = i
                    }
                    setOnCancelListener {
                        startPlayback()
                    }
                }

                dialog.show()
            }
        }
    }

    // 设置时间间隔文本
    fun setTimeIntervalText(i : Int) {
        // For example, 3 shows "3s".
        binding.textTimeInterval.text = (i.toString() + "s")
    }

    fun renderView() {
        // The local copy shadows the field; with no list, nothing is drawn or played.
        val reviewWords = reviewWords ?: return

        when {
            currentIndex in reviewWords.indices -> {
                checkAndLoadWordDetail(wordViewModel, reviewWords, currentIndex) {
                    reviewFinished = true
                    pausePlayback()
                }

                val currentWord = reviewWords[currentIndex]

                // 显示当前单词
                currentWord.dWord?.let { currentDWord ->
                    binding.apply {
                        textWord.text = currentDWord.word
                        textNum.text = currentDWord.numberText()
                        textPhonics.text = currentDWord.pronunciationText()
                        textInter.text = currentDWord.simpleInterNoPos()
                    }
                }
                // The count includes the current word: with 10 words at index 3, it shows 需复习 7.
                binding.textReviewNum.text = "需复习 ${reviewWords.size - currentIndex}"

                //上次复习的单词加载
                val lastIndex = currentIndex - 1
                // On the first word lastIndex is -1, so the last-word line is cleared.
                val lastDWord = if (lastIndex in reviewWords.indices) reviewWords[lastIndex].dWord else null
                if (lastDWord != null) {
                    binding.textLastWord.text =
                        "${lastDWord.word} ${lastDWord.simpleInterNoPos()}"
                } else {
                    binding.textLastWord.text = ""
                }

                val dWord = currentWord.dWord
                if (dWord != null) {
                    // A word without dWord is shown with no sound and is not counted.
                    playCount++
                    VoicePlayHelper.playWordVoiceOnPlayer2(voicePlayer, dWord.objectId, dWord.sound, voiceDownloadViewModel, dWord)
                }
            }

            else -> {
                // Reached once currentIndex has left the list; the whole quickVoiceTotalReviewList
                // is handed to reviewAutoReset, and with looping on, the screen stays open.
                val value = wordViewModel.tupleLiveData.value
                if (value != null) {
                    wordViewModel.reviewAutoReset(2, value.quickVoiceTotalReviewList, true, loopEnabled)

                    if (!loopEnabled) {
                        showFragmentToast("恭喜，全部学习完成！")
                        nav().navigateUp()
                    }
                } else {
                    showFragmentToast("恭喜，全部学习完成！")
                    nav().navigateUp()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! throws if musicPlayer has been cleared by now, and an observer field throws if
        // createObserver never ran.
        PlayerManager.musicPlayer!!.playbackState.removeObserver(playBackStateObserver)
        voiceDownloadViewModel.downloadResult.removeObserver(wordVoiceDataObserver)
        voiceDownloadViewModel.wordSoundState.removeObserver(wordSoundDataObserver)
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pause()
        viewModel.stop()
    }

    fun startPlayback() {
        binding.buttonAction.text = "暂停"
        // renderView replays the word at currentIndex; it does not advance to the next word.
        isPlaying = false
        renderView()
    }

    fun pausePlayback() {
        // Cancelling first keeps a pending job from acting after the pause.
        playJob?.cancel()
        binding.buttonAction.text = "播放"
        isPlaying = true

        // Only the shared music player is paused, and only while it is playing.
        if(PlayerManager.musicPlayer!!.isPlaying()) {
            PlayerManager.musicPlayer!!.pause()
        }
    }

    /**
     * Runs when a word's sound has ended. The saved result (quickVoiceReviewResult) replays the
     * word or moves on to the next one.
     */
    suspend fun playWordList(list: List<Word>) {
        // Delegates directly, so everything said for awaitNextWord holds here.
        awaitNextWord(list)
    }

    /**
     * 等待下一个单词的加载
     */
    suspend fun awaitNextWord(list: List<Word>) {
        // With an interval of 0 there is no wait; 2 gives 2000 ms. If the calling coroutine is
        // cancelled during the delay, the review result below is not saved.
        delay((timeIntervalSeconds * 1000).toLong())

        // Throws IndexOutOfBoundsException when currentIndex is not a valid index of list.
        wordViewModel.quickVoiceReview(list[currentIndex], 2)

        LogUtil.debug("next")
    }
}
