/*
 * Forwards player progress to an AudioPlayerView, swapping the argument order to match
 * updateProgress(duration, position).
 */
package com.zenlazo.learn.app.common.weight.audio

import android.annotation.SuppressLint
import app.player.ProgressListener

class PlayProgressForwarder(
    val view: AudioPlayerView
) : ProgressListener {
    @SuppressLint("SetTextI18n")
    override fun onProgress(position: Long, duration: Long) {
        view.updateProgress(duration, position)
    }
}
