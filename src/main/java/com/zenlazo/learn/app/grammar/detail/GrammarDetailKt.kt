/*
 * Helpers for the grammar detail screen. One packs the screen's collaborators into a
 * GrammarDetailDeps by name. The other tells the user that a grammar was collected.
 */
package com.zenlazo.learn.app.grammar.detail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.exam.paper.random.RandomTestClickListener
import com.zenlazo.learn.app.grammar.common.Grammar

fun createDependencies(
    fragment: Fragment,
    mViewModel: GrammarDetailViewModel,
    detailView: GrammarDetailView,
    voiceDownloadViewModel: VoiceDownloadViewModel,
    player: VoicePlayer
): GrammarDetailDeps {
    return GrammarDetailDeps(
        fragment = fragment,
        viewModel = mViewModel,
        player = player,
        downloadViewModel = voiceDownloadViewModel
    )
}

fun Fragment.showSnackbar(view: FrameLayout, grammar: Grammar): Snackbar =
    Snackbar.make(view, "已收藏到默认收藏本", Snackbar.LENGTH_LONG).apply {
        // this@showSnackbar picks the receiving Fragment, because a bare this inside apply would
        // be the Snackbar.
        setAction("选择收藏本", RandomTestClickListener(this@showSnackbar, 1, grammar))
        show()
    }
