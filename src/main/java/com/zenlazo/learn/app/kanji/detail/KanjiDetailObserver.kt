/*
 * Connects a KanjiDetailView to this screen's view model and to the app-wide appViewModel. Note
 * results from both sources update the note shown in the view. Collect results from this screen
 * are re-published on appViewModel.collectEvent, and the function also observes that event. The
 * collect icon and the kanji's counts are therefore updated through that shared event, including
 * changes made on other screens. All observers are bound to the given lifecycleOwner.
 */
package com.zenlazo.learn.app.kanji.detail

import androidx.lifecycle.LifecycleOwner
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil

object KanjiDetailObserver {

    @JvmStatic
    fun createObserver(
        lifecycleOwner: LifecycleOwner,
        detailView: KanjiDetailView,
        mViewModel: KanjiDetailViewModel,
        collectBookAction: (Kanji) -> Unit = {}
    ) {

        // Only successes are applied; a failed app-wide result is ignored here, while a failed
        // noteState below shows a toast.
        appViewModel.wordOpResult.observe(lifecycleOwner) {
            if (it.isSuccess) {
                detailView.updateNote(it.id, it.note)
            }
        }

        mViewModel.noteState.observe(lifecycleOwner) {
            if (it.isSuccess) {
                detailView.updateNote(it.id, it.note)
            } else {
                showToast(it.errorMsg)
            }
        }

        mViewModel.collectState.observe(lifecycleOwner) {

            // 通知列表更新
            appViewModel.collectEvent.setValue(it)

            // Uncollecting (collect 0) skips the callback. A successful collect builds a Kanji
            // that carries only the id and the collect fields.
            if (it.isSuccess && it.collect > 0) {
                val kanji = Kanji().apply {
                    objectId = it.id
                    collectCount = it.collect
                    collectDef = it.collectDef
                }
                collectBookAction(kanji)
            }
        }

        // The event can come from any screen, so errors and the uncollect toast are shown before
        // the check against the displayed kanji.
        appViewModel.collectEvent.observe(lifecycleOwner) {
            LogUtil.debug("详情页收到收藏通知")

            if (!it.isSuccess) {
                showToast(it.errorMsg)
                return@observe
            }

            if(it.collect <= 0) {
                showToast("取消收藏成功")
            }

            // 只处理当前显示的汉字
            if (it.id != detailView.kanji?.objectId) {
                return@observe
            }
            detailView.binding.imageCollect.isClickable = true
            detailView.kanji?.apply {
                collectCount = it.collect
                collectDef = it.collectDef
            }
            // The selected state follows the count: collect 2 selects the icon, collect 0 clears
            // it.
            detailView.binding.imageCollect.isSelected = it.collect > 0
        }

        // On success the URL goes to kanjiAnim; on error loading stops and the animation is marked
        // failed.
        mViewModel.animState.observe(lifecycleOwner) {
            it.handleDownloadState(
                onSuccess = { url ->
                    LogUtil.debug("播放动画 $url")
                    detailView.binding.kanjiAnim.setData(url)
                },
                onError = { _ ->
                    detailView.binding.kanjiAnim.loadFailed = true
                    detailView.binding.kanjiAnim.loading = false
                    detailView.binding.kanjiAnim.statusText.setText("加载失败~")
                }
            )

        }
    }
}
