/*
 * Handles the result of fetching a word's sound record. On success with a DWord, the record's id
 * and sound go to VoicePlayHelper, together with the fragment's player and download view model, to
 * be downloaded and played. Any other outcome shows errorMsg, pauses playback and sets the retry
 * label.
 */
package com.zenlazo.learn.app.word.quick

import androidx.lifecycle.Observer
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSoundState
import com.zenlazo.learn.app.dict.common.voice.VoicePlayHelper
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer2

class QuickSoundObserver(val fragment: WordQuickVoiceFragment) : Observer<DWordSoundState> {
    override fun onChanged(data: DWordSoundState) {
        if (data.isSuccess) {
            // The local function only forwards the record's fields, and the record itself, to the
            // helper.
            fun requestDownload(sound: DWord) {
                sound.run {
                    VoicePlayHelper.playWordVoiceOnPlayer2(fragment.voicePlayer, this.objectId, this.sound, fragment.voiceDownloadViewModel, sound)
                }
            }
            data.dWord?.run {
                requestDownload(this)
            } ?: run {
                fragment.apply {
                    showFragmentToast(data.errorMsg)
                    pausePlayback()
                    binding.buttonAction.setText("重试")
                }
            }
        } else {
            fragment.apply {
                showFragmentToast(data.errorMsg)
                pausePlayback()
                binding.buttonAction.setText("重试")
            }
        }
    }
}
