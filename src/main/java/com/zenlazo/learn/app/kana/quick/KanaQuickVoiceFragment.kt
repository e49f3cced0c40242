/*
 * Runs a hands-free review loop over a queue of kana. Each kana is shown and handed to the voice
 * player, and when PlayerManager.musicPlayer reports IDLE while the loop is neither stopped nor
 * paused, the current kana is marked after a 1.5 second wait. A successful type 2 mark result
 * moves currentIndex forward and redraws the screen. Running past the end asks the view model for
 * a new queue, which comes back through loadResult into setReviewList. The button, the settings
 * sheet and the content tap all halt the loop through stopPlay, which clears the pending mark and
 * sets paused.
 */
package com.zenlazo.learn.app.kana.quick

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.base.BannerFragment
import com.zenlazo.learn.app.kana.utils.isReviewed
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.setNavigationClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.exam.paper.random.OrderComparator
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaQuickVoiceBinding
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.player.PlayerManager
import app.utils.AppUtils
import viewext.gone
import viewext.setOnClick
import viewext.visible
import navigation.nav

/**
 * 假名当前循环复习页
 */
class KanaQuickVoiceFragment : BannerFragment<BaseViewModel, FragmentKanaQuickVoiceBinding>() {

    /**
     * Shared with the activity, so tupleLiveData and loaded queues outlive this fragment's view.
     */
    override val viewModel: KanaViewModel by activityViewModels()

    /**
     * Current queue; null until setReviewList runs, and every reader returns early while it is
     * null.
     */
    private var kanaList: List<Kana>? = null

    /**
     * Position in kanaList; it can equal the list size after the last success, which updateDisplay
     * treats as the end of the queue.
     */
    private var currentIndex = 0

    /**
     * While true, the IDLE handler schedules no mark; it starts false, so the loop advances as
     * soon as the first kana plays.
     */
    private var paused = false

    private val player by lazy { PhonicsVoicePlayer() }

    /**
     * Pending delayed mark; stopPlay cancels it, so a pause during the 1.5 second wait does not
     * still advance.
     */
    private var playJob: Job? = null

    /**
     * 停止播放
     */
    private fun stopPlay() {
        //停止播放
        playJob?.cancel()
        // The label names the action the button takes next, so a stopped loop offers play.
        binding.buttonAction.text = "播放"
        paused = true

        // PlayerManager.musicPlayer must be set before this page is used, because the !!
        // throws otherwise.
        val localPlayer = PlayerManager.musicPlayer!!
        if (localPlayer.isPlaying()) {
            localPlayer.stop()
        }
    }

    override fun createObserver() {
        // With disorder on, the queue is rebuilt from kana not yet reviewed for type 2 and
        // restarts at index 0; otherwise only the display is redrawn with the new options.
        appViewModel.kanaQuickSetting.observe(viewLifecycleOwner) {
            settings = it!!
            if (settings.disorder) {
                kanaList?.let {
                    setReviewList(it.filter { kana -> !kana.isReviewed(2) }.toMutableList())
                }
            } else {
                updateDisplay()
            }
        }

        viewModel.quickVoiceResult.observe(viewLifecycleOwner) {
            // A failure, or a result for another review type, shows the message and halts the loop
            // with the index left on the same kana.
            if (!it.success || it.reviewType != 2) {
                showFragmentToast(it.message)
                stopPlay()
            } else {
                // A successful result of type 2 moves to the next kana. Running past the end
                // makes updateDisplay reload the queue.
                currentIndex++
                updateDisplay()
            }
        }

        viewModel.loadResult.observe(viewLifecycleOwner) {
            // Only type 2 results belong to this page. A successful one carries the queue requested
            // by loadKanaReviews.
            if (it.type == 2) {
                if (!it.success) {
                    showFragmentToast(it.message)
                } else {
                    setReviewList(it.list.toMutableList())
                }
            }
        }
    }

    override fun onViewReady() {
        // Without the shared tuple there is nothing to review, so the page leaves at once.
        val kanaTuple = viewModel.tupleLiveData.value
        if (kanaTuple != null) {
            if (kanaTuple.quickVoiceTotalReviewList.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
                findNavController().navigateUp()
            } else {
                // An empty current queue is built by the view model and arrives through
                // loadResult.
                if (kanaTuple.quickVoiceReviewList.isEmpty()) {
                    viewModel.loadKanaReviews(2, kanaTuple.quickVoiceTotalReviewList, true)
                } else {
                    setReviewList(kanaTuple.quickVoiceReviewList)
                }
            }
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Loop, romaji and display type come from saved preferences; disorder starts false whatever is
     * saved, and only a value from kanaQuickSetting can turn it on.
     */
    private var settings = KanaQuickSettings(
        loop = sp("shared_file_config_all_2").getBoolean("key_kana_quick_loop", false),
        showRomaji = sp("shared_file_config_all_2").getBoolean(
            "key_kana_quick_show_romaji", true),
        showType = sp("shared_file_config_all_2").getInt("key_kana_quick_show_type", 0),
        disorder = false
    )

    init {
        // 乱序设置在此读取，但初始设置始终不乱序
        sp("shared_file_config_all_2").getBoolean("key_kana_quick_disorder", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationClickListener {
            nav().navigateUp()
        }

        binding.imageSetting.setOnClick {
            stopPlay()

            val settingSheet = KanaQuickSettingSheet(requireContext())
            // Closing the sheet always resumes playback, even if the loop was paused before the
            // sheet opened.
            settingSheet.setOnDismissListener {
                binding.buttonAction.text = "暂停"
                paused = false
                updateDisplay()
            }
            settingSheet.show()
        }

        val localPlayer =  PlayerManager.musicPlayer!!
        // Only IDLE can move the loop forward; ERROR sets the button text and shows a toast but
        // leaves paused unchanged.
        localPlayer.playbackState.observe(viewLifecycleOwner) { playbackStateEvent ->
            when(playbackStateEvent.state){
                "SWITCH" ->  LogUtil.debug("play state switch")
                "IDLE" -> {
                    LogUtil.debug("play state idle = ${playbackStateEvent.stopped}")
                    val list = kanaList
                    if (list != null) {
                        val imageVoice = binding.imageVoice
                        AppUtils.stopImageAnimation(imageVoice)
                        // A stopped event or a paused loop ends here, so the next kana waits for
                        // the button or the settings sheet to resume.
                        if (!playbackStateEvent.stopped && !paused) {
                            playJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(1500)
                                // currentIndex is read when the delay ends, not when the job was
                                // scheduled; the answer comes back through quickVoiceResult.
                                viewModel.markCurrent(list[currentIndex])
                                LogUtil.debug("next")
                            }
                        }
                    }
                }
                "ERROR" -> {
                    LogUtil.debug("play state error")
                    binding.buttonAction.text = "重试"
                    showFragmentToast("播放失败")
                }
                "PAUSE" -> LogUtil.debug("play state pause")
                "PLAYING" -> LogUtil.debug("play state playing")
            }
        }

        binding.buttonAction.setOnClick {
            if (paused) {
                //播放状态
                binding.buttonAction.text = "暂停"
                paused = false
                // Resuming redraws and replays the current kana rather than skipping ahead.
                updateDisplay()
            } else {
                stopPlay()
            }
        }

        binding.layoutContent.setOnClick {
            stopPlay()

            // An out-of-range index, such as after the last kana before the reload answers, opens
            // nothing.
            if (kanaList == null) {
                return@setOnClick
            } else if (currentIndex < 0 || currentIndex >= kanaList!!.size) {
                return@setOnClick
            }
            navToKanaDetail(kanaList!![currentIndex].hiragana.orEmpty())
        }
    }

    private fun setReviewList(list: MutableList<Kana>) {
        // Order follows the saved preference here, not settings.disorder.
        val isDisorder = sp("shared_file_config_all_2").getBoolean("key_kana_quick_disorder", false)
        if (isDisorder) {
            Collections.shuffle(list)
        } else {
            if (list.size > 1) {
                list.sortWith(OrderComparator(1))
            }
        }

        kanaList = list
        // A new queue always restarts from its first kana.
        currentIndex = 0
        updateDisplay()
    }

    private fun updateDisplay() {
        val list = kanaList

        if (list == null) {
            return
        }    else if (currentIndex <0 || currentIndex >= list.size) {
            //重新加载
            val kanaTuple = viewModel.tupleLiveData.value

            if (kanaTuple != null) {
                // Requests a new queue from the full review list. For example, a five-kana queue
                // reaches index 5 after the fifth success; with loop on, the answer comes through
                // loadResult and play restarts at index 0.
                viewModel.loadKanaReviews(2, kanaTuple.quickVoiceTotalReviewList, settings.loop)
                // Without loop the reload is still requested, but the page shows a completion
                // toast and leaves at once.
                if (!settings.loop) {
                    showFragmentToast("恭喜，全部学习完成！")
                    findNavController().navigateUp()
                }
            } else {
                showFragmentToast("恭喜，全部学习完成！")
                findNavController().navigateUp()
            }
            return
        }

        val total = list.size
        val kana = list[currentIndex]

        // 展示内容
        binding.textKana.text = when (settings.showType) {
            // showType 1 shows hiragana only, 2 shows katakana only, and any other value shows
            // both, separated by a space.
            1 -> kana.hiragana
            2 -> kana.katakana
            else -> "${kana.hiragana} ${kana.katakana}"
        }
        if (settings.showRomaji) {
            binding.textRomaji.text = kana.romaji
            binding.textRomaji.visible()
        } else {
            binding.textRomaji.gone()
        }

        // The count includes the current kana: with 10 kana at index 3 it reads 7.
        binding.textReviewNum.text = "需复习 ${total - currentIndex}"

        val imageVoice = binding.imageVoice
        // The speaker animation runs only if the image holds an AnimationDrawable; the IDLE
        // handler stops it.
        if (imageVoice.drawable is AnimationDrawable) {
            val animationDrawable = imageVoice.drawable as AnimationDrawable
            animationDrawable.start()
        }

        // The loop advances only on IDLE events from PlayerManager.musicPlayer, not on anything
        // this call returns.
        player.requireKana(kana)
    }
}
