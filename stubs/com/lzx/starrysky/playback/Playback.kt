// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): plays one track at a time and reports its state as
// IDLE (nothing playing, also after the end), BUFFERING, PLAYING, PAUSE or ERROR.
package com.lzx.starrysky.playback

import com.lzx.starrysky.SongInfo

interface Playback {
    fun interface Callback {
        fun onPlaybackStateChanged(songInfo: SongInfo?, state: String)
    }

    fun play(songInfo: SongInfo)
    fun pause()
    fun resume()
    fun stop()
    fun seekTo(positionMs: Long)
    fun setVolume(volume: Float)
    fun setSpeed(speed: Float)
    fun isPlaying(): Boolean
    fun currentPosition(): Long
    fun duration(): Long
    fun setCallback(callback: Callback?)

    companion object {
        const val STATE_IDLE = "IDLE"
        const val STATE_BUFFERING = "BUFFERING"
        const val STATE_PLAYING = "PLAYING"
        const val STATE_PAUSE = "PAUSE"
        const val STATE_ERROR = "ERROR"
    }
}
