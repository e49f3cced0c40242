/*
 * Seeks the shared music player only when the user releases the progress seek bar, using the bar's
 * progress as the position.
 */
package com.zenlazo.learn.app.common.weight.audio

import android.widget.SeekBar
import app.player.PlayerManager

class ProgressSeekListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        PlayerManager.musicPlayer!!.seekTo(seekBar.getProgress().toLong())
    }
}
