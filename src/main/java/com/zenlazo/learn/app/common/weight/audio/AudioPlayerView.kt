/*
 * Builds an audio control strip for one exam question that drives the shared
 * PlayerManager.musicPlayer. Clicking the play image starts, resumes or pauses the question's
 * track. A PlayProgressForwarder feeds player progress into updateProgress, which moves the seek
 * bar and writes position and duration back onto the question. The player's playbackState is
 * observed with this view as lifecycle owner, and window attach, visibility and detach move that
 * lifecycle. Repeat and speed settings are loaded from and saved to a preferences file. Call
 * setAudioUrl before the first click, because until then audioUrl is null and the click does
 * nothing.
 */
package com.zenlazo.learn.app.common.weight.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.bindStepSeekBar
import com.zenlazo.learn.app.common.ext.showViewToast
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutAudioPlayBinding
import app.player.PlayerManager
import app.util2.CommonUtils
import viewext.hide
import viewext.setOnClick
import viewext.show
import app.util2.CommonUtils.Companion.toTime

class AudioPlayerView(context: Context) : FrameLayout(context), LifecycleOwner {
    val binding: LayoutAudioPlayBinding

    /**
     * Raw audio address from the question; it is compared and played only after
     * CommonUtils.toCdnUrl converts it.
     */
    private var audioUrl: String? = null
    /**
     * The bound question also serves as the store for playback position and duration, so progress
     * survives rebinding.
     */
    private var question: ExamQuestion? = null
    /**
     * Starts with no state set; attach, visibility and detach advance it, and the playbackState
     * observer below is tied to it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    companion object {
        const val NO_VALUE = 0
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = LayoutAudioPlayBinding.inflate(LayoutInflater.from(context), this, true)
        binding.imagePlay.setOnClick {
            // Registers the forwarder under the class name on every click; onDetachedFromWindow
            // removes it with the same key.
            PlayerManager.musicPlayer!!.addProgressListener(PlayProgressForwarder(this), AudioPlayerView::class.java.name)
            // Same track already loaded means toggle; a null audioUrl never matches here and falls
            // through to the else branch.
            if (PlayerManager.musicPlayer!!.currentUrl() == audioUrl?.let { url -> CommonUtils.toCdnUrl(url) }) {
                if (!PlayerManager.musicPlayer!!.isPlaying()) {
                    PlayerManager.musicPlayer!!.control.resume()
                    // Resumes, then jumps to the saved position, or to 0 if no question is bound.
                    PlayerManager.musicPlayer!!.seekTo(question?.audioPosition ?: 0L)
                } else if (PlayerManager.musicPlayer!!.control.getPlayback()?.isPlaying() == true) {
                    PlayerManager.musicPlayer!!.control.getPlayback()?.pause()
                }
            } else {
                // A different track, or none, is loaded: start this question's track.
                audioUrl?.let { urlString ->
                    PlayerManager.musicPlayer!!.play(CommonUtils.toCdnUrl(urlString))
                    // Speed comes from the seek bar percentage: progress 150 gives 1.5f.
                    PlayerManager.musicPlayer!!.setSpeed((binding.seekbarSpeed.getProgress().toFloat() / 100f))
                    PlayerManager.musicPlayer!!.seekTo(question?.audioPosition ?: 0L)
                }
            }
        }
        PlayerManager.musicPlayer!!.playbackState.observe(this) { it ->
            when (it.state) {
                "IDLE" -> {
                    LogUtil.debug("AudioPlayerView idle ${it.stopped}")
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                    // Ignores IDLE events for tracks other than this question's, since the player
                    // is shared.
                    question?.let { q ->
                        if (PlayerManager.musicPlayer!!.currentUrl() != CommonUtils.toCdnUrl(q.audio)) {
                            return@observe
                        }
                        // A non-stopped idle resets the saved position, so the next play starts
                        // from the beginning.
                        if (!it.stopped) {
                            val cache = PlayerManager.musicPlayer!!.currentUrl()
                            LogUtil.debug("AudioPlayerView audio idle complete receive ${q.objectId}  ${cache}")
                            question?.audioPosition = 0
                        } else {
                            // When stopped, this is how many progress units remain: max 60000 and
                            // progress 59500 leaves 500, which is below 1100, so the position is
                            // reset.
                            val cache = binding.seekbarProgress.getMax() - binding.seekbarProgress.getProgress()
                            if (cache < 1100) {
                                question?.audioPosition = 0
                            }
                        }
                    }
                }
                "PLAYING" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_pause)
                }
                "PAUSE" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                }
                "ERROR" -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                    showViewToast("播放失败")
                }
                else -> {
                }
            }
        }
        // Seeking is applied only when the user releases the thumb.
        binding.seekbarProgress.setOnSeekBarChangeListener(ProgressSeekListener())

        // Restores the saved repeat flag, default false, and pushes it to the player at once.
        binding.textRepeat.isSelected = binding.sp("shared_file_config_all_2").getBoolean("key_music_is_repeat", false)
        PlayerManager.musicPlayer!!.setRepeat(200, binding.textRepeat.isSelected)
        binding.textRepeat.setOnClick {
            it.isSelected = !it.isSelected
            binding.sp("shared_file_config_all_2").putBoolean("key_music_is_repeat", it.isSelected)
            PlayerManager.musicPlayer!!.setRepeat(200, it.isSelected)
        }
        // Toggles the visibility of the speed panel only; the speed itself is unchanged.
        binding.textSpeedChange.setOnClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.layoutSpeed.show()
            } else {
                binding.layoutSpeed.hide()
            }
        }
        // Restores the saved speed percentage, default 100 (normal speed).
        binding.seekbarSpeed.setProgress(binding.sp("shared_file_config_all_2").getInt("key_music_speed", 100))
        binding.textSpeed.text = "${binding.seekbarSpeed.getProgress()} %"
        binding.seekbarSpeed.bindStepSeekBar(progressCallback = {
            //设置播放速度
            PlayerManager.musicPlayer!!.setSpeed(it.toFloat() / 100f)
            binding.textSpeed.text = "$it %"
            binding.sp("shared_file_config_all_2").putInt("key_music_speed", it)
        })
    }

    /**
     * Resets max only when the duration changes, then sets progress, so the position is measured
     * against the current length.
     */
    fun updateProgress(duration: Long, position: Long) {
        if (binding.seekbarProgress.getMax().toLong() != duration) {
            binding.seekbarProgress.setMax(duration.toInt())
        }
        binding.seekbarProgress.setProgress(position.toInt())
        binding.textProgress.text = position.toTime()
        // A duration of 0 shows a placeholder instead of a formatted time.
        binding.textTime.text = if (duration == 0L) "--:--" else duration.toTime()
        // Written back so that setAudioUrl can restore this point later.
        question?.audioDuration = duration
        question?.audioPosition = position
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching only reaches CREATED; the visibility change to VISIBLE then moves the
        // lifecycle to RESUMED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        LogUtil.debug("AudioPlayerView onAttachedToWindow 创建")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED ends the lifecycle-bound observer, and the progress listener is removed by its
        // key.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        LogUtil.debug("AudioPlayerView onDetachedFromWindow 销毁")
        PlayerManager.musicPlayer!!.progressListeners.remove(AudioPlayerView::class.java.name)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                LogUtil.debug("AudioPlayerView onWindowVisibilityChanged 显示")
            }
            INVISIBLE, GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                LogUtil.debug("AudioPlayerView onWindowVisibilityChanged 隐藏")
            }
        }
    }

    /**
     * Binds a question and immediately shows its stored duration and position on the seek bar and
     * labels.
     */
    fun setAudioUrl(question: ExamQuestion) {
        this.question = question
        this.audioUrl = question.audio
        updateProgress(question.audioDuration, question.audioPosition)
    }
}
