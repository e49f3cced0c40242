/*
 * Toasts the message, pauses playback and labels the action button "重试", so the next tap on it
 * restarts playback.
 */
package com.zenlazo.learn.app.word.quick

import com.zenlazo.learn.app.common.ext.showFragmentToast

internal class RetryCallback(
    private val fragment: WordQuickVoiceFragment
): (String) -> Unit {
    override fun invoke(text: String) {
        fragment.showFragmentToast(text)
        fragment.pausePlayback()
        fragment.binding.buttonAction.text = "重试"
    }
}
