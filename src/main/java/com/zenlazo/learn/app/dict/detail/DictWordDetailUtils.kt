package com.zenlazo.learn.app.dict.detail

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.common.weight.hwr.views.ClickDispatcher
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer

object DictWordDetailUtils {

    /**
     * Builds the actions object that DictWordDetailView.presenter holds; its fragment is the one the
     * example listener uses for sheet navigation.
     */
    fun createPresenter(
        fragment: Fragment,
        voiceDownloadViewModel: VoiceDownloadViewModel,
        player: VoicePlayer,
        mViewModel: DictWordDetailViewModel,
    ): DictWordActions {
        return DictWordActions(fragment, voiceDownloadViewModel, player, mViewModel)
    }

    /**
     * The fragment goes to the ClickDispatcher together with the state, and the snackbar is
     * returned so the caller keeps a handle to it.
     */
    fun showSnackbar(
        fragment: Fragment,
        view: View,
        state: CollectUiState2
    ): Snackbar {
        val snackbar = Snackbar.make(view, "已收藏到默认收藏本", Snackbar.LENGTH_LONG)
        snackbar.setAction("选择收藏本", ClickDispatcher(state, 1, fragment))
        snackbar.show()
        return snackbar
    }
}
