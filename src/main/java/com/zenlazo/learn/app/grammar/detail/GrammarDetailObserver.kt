/*
 * Connects a grammar detail screen's LiveData sources to its view, voice player and toast
 * messages, all bound to the given lifecycle owner. Note results from the app-wide view model and
 * from this screen's view model both refresh the note shown. Collect results are re-published on
 * the shared collectEvent, whose observer then updates the collect button for the grammar on
 * screen. Each call registers another full set of observers.
 */
package com.zenlazo.learn.app.grammar.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.detail.DictWordDetailObserver
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil

/**
 * 语法详情观察者封装
 */
object GrammarDetailObserver {

    /**
     * collectBookAction defaults to a no-op and only runs for successful collects.
     */
    fun createObserver(
        owner: LifecycleOwner,
        detailView: GrammarDetailView,
        mViewModel: GrammarDetailViewModel,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        collectBookAction: (entity: Grammar) -> Unit = {}
    ) {
        // 笔记更新
        appViewModel.wordOpResult.observe(owner) { result ->
            if (!result.isSuccess) return@observe
            // Failed app-wide note results are dropped silently, unlike noteState below, which
            // toasts the error.
            detailView.updateNote(result.id, result.note)
        }

        // 笔记操作结果
        mViewModel.noteState.observe(owner) { result ->
            if (result.isSuccess) {
                detailView.updateNote(result.id, result.note)
            } else {
                showToast(result.errorMsg)
            }
        }

        // 全局信息显示设置更新
        appViewModel.dictSettings.observe(owner) {
            // Re-renders only when a single grammar is held, so that new display settings take
            // effect.
            detailView.singleGrammar?.let { grammar ->
                detailView.showSingle(grammar)
            }
        }

        // 收藏结果
        mViewModel.collectState.observe(owner) { result ->
            appViewModel.collectEvent.setValue(result)
            // A count of 0 or less means an uncollect, so the callback is skipped; a count of 1
            // passes it on.
            if (result.isSuccess && result.collect > 0) {
                // 收藏持久化成功的对象
                val wordDbo = Grammar()
                // This is a fresh Grammar carrying only id and collect data, not the displayed
                // object.
                wordDbo.objectId = result.id
                wordDbo.collectCount = result.collect
                wordDbo.collectDef = result.collectDef
                collectBookAction(wordDbo)
            }
        }

        // 收藏成功通知
        appViewModel.collectEvent.observe(owner) { result ->
            LogUtil.debug("详情页收到收藏通知")
            // Failures stop here, so the button state stays as it was.
            if (!result.isSuccess) {
                showToast(result.errorMsg)
                return@observe
            }
            // 收藏成功
            if (result.collect <= 0) {
                // Only an uncollect gets a toast; a successful collect shows none.
                showToast("取消收藏成功")
            }
            val grammarId = result.id
            // 只处理当前显示的语法
            if (grammarId != detailView.grammar?.objectId) {
                // Events for other grammars still toast above but leave this view alone.
                return@observe
            }
            val binding = detailView.binding
            binding.imageCollect.isClickable = true
            detailView.grammar?.let { grammar ->
                grammar.collectCount = result.collect
                grammar.collectDef = result.collectDef
            }
            // Selection follows the count: 2 selects the button, while 0 clears it.
            binding.imageCollect.isSelected = result.collect > 0
        }

        // 例句发音下载结果
        voiceDownloadViewModel.pronounceResult.observe(owner) { state ->
            state.handleDownloadState({ filePath ->
                LogUtil.debug("播放例句发音 $filePath")
                // Only a finished download plays; the failure branch toasts its message instead.
                player.play(filePath)
            }) { msg ->
                showToast(msg)
            }
        }

        // 发音下载与播放观察
        DictWordDetailObserver.createVoiceSoundObserver(owner, voiceDownloadViewModel, player)
    }
}
