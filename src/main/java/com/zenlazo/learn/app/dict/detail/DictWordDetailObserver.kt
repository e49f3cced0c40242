/*
 * Wires LiveData observers for the dictionary word detail screen, routing note, settings, collect
 * and pronunciation events to callbacks supplied by the caller or to a DictWordDetailView.
 * createObserver does the core work; createDetailObserver adapts it to a view, and the
 * WithDefaults variants fill unused callbacks with no-ops. Voice handling has two stages:
 * wordSoundState hands a resolved sound to VoicePlayHelper, and separate observers on
 * downloadResult and pronounceResult play the strings they receive. Every observer is bound to the
 * given owner, so registering twice on one owner adds duplicate observers that each fire.
 */
package com.zenlazo.learn.app.dict.detail

import android.graphics.drawable.AnimationDrawable
import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.dict.common.WordOpResult
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil
import settings.DictDisplaySettings
import splitties.resources.drawable

/**
 * 词典详情页观察者工具类
 * 封装重复的 observe 块。
 */
object DictWordDetailObserver {

    /**
     * 注册详情页相关的全部观察者。
     */
    fun createObserver(
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        noteAction: (WordOpResult) -> Unit,
        settingAction: (DictDisplaySettings) -> Unit,
        collectAction: (CollectUiState2) -> Unit,
        wordVoiceAction: (String) -> Unit,
        collectBookAction: (CollectUiState2) -> Unit
    ) {
        // 笔记有操作, 更新笔记数据
        appViewModel.wordOpResult.observe(owner) {
            // Failed note results are dropped silently here, whereas collect status failures below
            // are shown as a toast.
            if (it.isSuccess) {
                noteAction(it)
            }
        }
        appViewModel.noteDeleteResult.observe(owner) {
            if (it.isSuccess) {
                noteAction(it)
            }
        }
        mViewModel.wordCollectStatus.observe(owner) {
            if (it.isSuccess) {
                // This write is picked up by the noteDeleteResult observer registered above, which
                // passes it to noteAction with an empty note.
                appViewModel.noteDeleteResult.value = WordOpResult(it.id, "")
            } else {
                // On failure the view model's errorMsg is shown directly as the toast text.
                showToast(it.errorMsg)
            }
        }
        // 设置发生变化
        appViewModel.dictSettings.observe(owner) {
            settingAction(it)
        }
        // 详情页发起的词典收藏操作
        mViewModel.wordCollectUiState.observe(owner) {
            // The local result is pushed to the app-wide collectEvent before success is checked,
            // so the collectEvent observer below runs collectAction for failures as well as
            // successes.
            appViewModel.collectEvent.value = it
            if (it.isSuccess) {
                // A positive collect counts as collected, e.g. collect = 1 calls
                // collectBookAction; zero or below takes the cancel branch and only shows a toast.
                if (it.collect > 0) {
                    collectBookAction(it)
                } else {
                    // 取消收藏
                    showToast("取消收藏成功")
                }
            } else {
                showToast(it.errorMsg)
            }
        }
        // 全局收藏有变化
        appViewModel.collectEvent.observe(owner) {
            LogUtil.log("详情页收到收藏通知")
            collectAction(it)
        }
        // Shares the sound-state observer with createWordVoiceObserver, so both paths resolve a
        // sound the same way.
        createVoiceSoundObserver(owner, voiceDownloadViewModel, player)
        // 词典播放发音
        voiceDownloadViewModel.downloadResult.observe(owner) {
            // handleDownloadState takes a success lambda, which gets the string handed to
            // player.play, and a failure lambda, whose string becomes the toast.
            it.handleDownloadState({
                LogUtil.log("播放发音 $it")
                player.play(it)
                // Only headword downloads reach wordVoiceAction; example sentence results below
                // play without it.
                wordVoiceAction(it)
            }, {
                showToast(it)
            })
        }
        // 例句播放发音
        voiceDownloadViewModel.pronounceResult.observe(owner) {
            it.handleDownloadState({
                LogUtil.log("播放例句发音 $it")
                player.play(it)
            }, {
                showToast(it)
            })
        }
    }

    /**
     * 以 DictWordDetailView 处理笔记、设置、收藏及发音动画，
     * 内部委托到 [createObserver]。
     */
    fun createDetailObserver(
        detailView: DictWordDetailView,
        owner: LifecycleOwner,
        mViewModel: DictWordDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        wordVoiceAction: (String) -> Unit,
        collectBookAction: (CollectUiState2) -> Unit
    ) {
        // Settings changes re-render the current word with false as the second argument, and
        // nothing happens while currentWord is null.
        createObserver(
            owner,
            mViewModel,
            voiceDownloadViewModel,
            player,
            noteAction = { detailView.updateNote(it.id, it.note) },
            settingAction = { detailView.currentWord?.let { w -> detailView.renderView(w, false) } },
            collectAction = { state -> detailView.updateCollectState(state.collect, state.id, state.collectDef) },
            wordVoiceAction = { voice ->
                val binding = detailView.binding
                val imageVoice = binding.imageVoice
                // 发音动画，只播放一次
                val drawable = imageVoice.context.drawable(R.drawable.icon_voice_animation) as AnimationDrawable
                binding.imageVoice.setImageDrawable(drawable)
                drawable.isOneShot = true
                drawable.start()
                wordVoiceAction(voice)
            },
            collectBookAction = collectBookAction
        )
    }

    /**
     * 仅观察发音事件的精简版。
     */
    fun createWordVoiceObserver(
        owner: LifecycleOwner,
        model: VoiceDownloadViewModel,
        player: VoicePlayer
    ) {
        // No pronounceResult observer is registered here, so example sentence downloads are not
        // played through this path.
        createVoiceSoundObserver(owner, model, player)
        // 词典播放发音
        model.downloadResult.observe(owner) {
            it.handleDownloadState({
                LogUtil.log("播放发音 $it")
                player.play(it)
            }, {
                showToast(it)
            })
        }
    }

    /**
     * 便捷重载：设置与发音回调为空。
     */
    fun createObserverWithDefaults(
        owner: LifecycleOwner,
        model: DictWordDetailViewModel,
        model1: VoiceDownloadViewModel,
        player: VoicePlayer,
        noteAction: (WordOpResult) -> Unit,
        collectAction: (CollectUiState2) -> Unit,
        collectBookAction: (CollectUiState2) -> Unit
    ) {
        // Settings changes and word voice completions are ignored through empty lambdas.
        createObserver(
            owner,
            model,
            model1,
            player,
            noteAction,
            settingAction = {},
            collectAction,
            wordVoiceAction = {},
            collectBookAction)
    }

    /**
     * 便捷重载：发音回调为空，内部委托到 [createDetailObserver]。
     */
    fun createDetailObserverWithDefaults(
        detailView: DictWordDetailView,
        owner: LifecycleOwner,
        model: DictWordDetailViewModel,
        model1: VoiceDownloadViewModel,
        player: VoicePlayer,
        collectBookAction: (CollectUiState2) -> Unit
    ) {
        // Delegates to createDetailObserver with an empty wordVoiceAction, so the view's voice
        // animation still runs.
        createDetailObserver(detailView, owner, model, model1, player,
            wordVoiceAction = {},
            collectBookAction = collectBookAction)
    }

    /**
     * Turns a wordSoundState result into playback: success with null data shows a toast, success
     * with data is handed to VoicePlayHelper, and failure shows errorMsg.
     */
    fun createVoiceSoundObserver(
        owner: LifecycleOwner,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer
    ) {
        voiceDownloadViewModel.wordSoundState.observe(owner) {
            if (it.isSuccess) {
                val sound = it.data
                if (sound == null) {
                    showToast("暂无发音")
                } else {
                    // Only the exact type "word" selects the headword path; any other type value,
                    // including null, goes to the example path.
                    if ("word" == sound.type) {
                        VoicePlayHelper.playWordVoice(
                            player,
                            sound.objectId,
                            sound.sound,
                            voiceDownloadViewModel,
                            it.dWord
                        )
                    } else {
                        VoicePlayHelper.playExampleVoice(
                            player,
                            sound.objectId,
                            sound.sound,
                            voiceDownloadViewModel,
                            it.dWord
                        )
                    }
                }
            } else {
                showToast(it.errorMsg)
            }
        }
    }

}
