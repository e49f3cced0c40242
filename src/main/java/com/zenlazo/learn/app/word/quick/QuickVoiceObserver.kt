/*
 * One observer class serves two streams, chosen by kind. Kind 0 expects PlaybackStateEvent and
 * reacts to playback state changes. Any other kind expects UiState for word-detail loading. The
 * data is cast without a check, so an observer built with the wrong kind throws ClassCastException
 * on its first value. Playback state drives the speaker animation, the retry label and
 * continuation of the word list. The reviewFinished and reviewDone flags on the fragment decide
 * whether a detail load starts playback.
 */
package com.zenlazo.learn.app.word.quick

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.launch
import app.playback.PlaybackStateEvent
import app.state.UiState
import app.utils.AppUtils

class QuickVoiceObserver(val fragment: WordQuickVoiceFragment, val kind: Int) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (kind) {
            0 -> {
                // The cast also smart-casts data for the rest of this branch.
                data as PlaybackStateEvent
                when (data.state) {
                    "IDLE" -> {
                        LogUtil.debug("play state idle = ${data.stopped}")
                        val reviewWords = fragment.reviewWords
                        // Without a review list, IDLE changes nothing, and the animation keeps its
                        // current state.
                        if (reviewWords != null) {
                            AppUtils.stopImageAnimation(fragment.binding.imageVoice)
                            // The next run of the list starts only when stopped is false; a
                            // stopped IDLE just halts the animation.
                            if (!data.stopped) {
                                // The isPlaying check keeps a second playWordList from running
                                // alongside an active one. The job is kept in playJob and is bound
                                // to the view lifecycle.
                                if (fragment.isPlaying.not()) {
                                    fragment.playJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                        fragment.playWordList(reviewWords)
                                    }
                                }
                            }
                        }
                    }

                    "PLAYING" -> {
                        fragment.binding.imageVoice.drawable.run {
                            // Only an AnimationDrawable is started; any other drawable is left as
                            // it is.
                            if (this is AnimationDrawable) {
                                start()
                            }
                        }
                        LogUtil.debug("play state playing")
                    }

                    "ERROR" -> {
                        LogUtil.debug("play state error")
                        fragment.pausePlayback()
                        fragment.binding.buttonAction.text = "重试"
                        fragment.showFragmentToast("播放失败")
                    }

                    "SWITCH" -> {
                        LogUtil.debug("play state switch")
                    }

                    "PAUSE" -> {
                        LogUtil.debug("play state pause")
                    }
                }
            }

            else -> {
                data as UiState<*>
                LogUtil.debug("单词详情数据加载通知")
                when (data) {
                    is UiState.Success<*> -> {
                        LogUtil.debug("单词详情数据加载成功通知")
                        // Each flag is cleared before startPlayback, so a later Success does not
                        // start playback again for the same request.
                        if (fragment.reviewFinished) {
                            fragment.reviewFinished = false
                            fragment.startPlayback()
                        }
                        if (fragment.reviewDone) {
                            fragment.reviewDone = false
                            fragment.startPlayback()
                        }
                    }

                    is UiState.Error -> {
                        // An error while a review load is pending closes the screen; otherwise
                        // errors and Loading-like states are ignored.
                        if (fragment.reviewDone) {
                            fragment.findNavController().navigateUp()
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
