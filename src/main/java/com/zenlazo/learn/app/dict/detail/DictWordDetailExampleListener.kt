/*
 * Handles actions raised from a word's example rows by routing them through the DictWordDetailView
 * it is given. Search, report and collect open a sheet from the presenter's fragment, but only
 * when allowEdit is set. Sound playback skips that check and needs both a presenter and a
 * currentWord.
 */
package com.zenlazo.learn.app.dict.detail

import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToDictWordExampleCollectSheet
import com.zenlazo.learn.app.common.ext.navToWordbookSheet
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper

class DictWordDetailExampleListener(private val viewModel: DictWordDetailView):
    DictWordDetailExampleView.ExampleActionListener {

    override fun onSearch(search: DWordSearch) {
        if (viewModel.allowEdit) {
            // If no presenter or fragment is attached yet, the action is dropped silently; the
            // same holds in onReport and onCollect.
            val presenter = viewModel.presenter?.fragment ?: return
            presenter.navToDictWordDetailSheet(search)
        }
    }

    override fun onReport(exId: String) {
        if (viewModel.allowEdit) {
            val presenter = viewModel.presenter?.fragment ?: return
            presenter.navToWordbookSheet(exId)
        }
    }

    override fun onCollect(exId: String) {
        if (viewModel.allowEdit) {
            val presenter = viewModel.presenter?.fragment ?: return
            presenter.navToDictWordExampleCollectSheet(exId)
        }
    }

    override fun onPlaySound(position: Int, id: String) {
        val presenter = viewModel.presenter ?: return
        // The word being shown is passed along with the example id and row position so playback
        // knows which word's example to play.
        val w = viewModel.currentWord ?: return

        VoicePlayHelper.playExampleVoice(
            presenter.voicePlayer,
            id,
            position,
            presenter.voiceDownloadViewModel,
            w
        )
    }

}
