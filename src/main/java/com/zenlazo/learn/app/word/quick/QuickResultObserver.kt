/*
 * Handles download results for the quick-voice screen. A success is passed to PlaySoundListener. A
 * failure logs the message, pauses playback, sets the action button to a retry label and shows the
 * message in a toast.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.handleDownloadState
import com.zenlazo.learn.common.ext.util.LogUtil
import app.ui.state.DownloadState

class QuickResultObserver(val fragment: WordQuickVoiceFragment) : Observer<DownloadState> {
    override fun onChanged(data: DownloadState) {
        data.handleDownloadState(onSuccess = PlaySoundListener(fragment), onError =  {
            LogUtil.debug("下载失败 LOCAL PATH = $it")
            fragment.pausePlayback()
            fragment.binding.buttonAction.setText("重试")
            fragment.showFragmentToast(it)
        })
    }
}
