// Stand-in for StarrySky (com.lzx.starrysky, music player; not on Maven Central): Playback through Android's MediaPlayer. Addresses
// file:///android_asset/... are read from the app's assets.
package com.lzx.starrysky.playback

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.cache.ICache
import com.lzx.starrysky.playback.Playback.Companion.STATE_BUFFERING
import com.lzx.starrysky.playback.Playback.Companion.STATE_ERROR
import com.lzx.starrysky.playback.Playback.Companion.STATE_IDLE
import com.lzx.starrysky.playback.Playback.Companion.STATE_PAUSE
import com.lzx.starrysky.playback.Playback.Companion.STATE_PLAYING

/**
 * isAutoManagerFocus is ignored and no audio focus is ever requested, whereas the library's
 * playback manages audio focus when it is true.
 */
class ExoPlayback(
    private val context: Context,
    private val cache: ICache?,
    isAutoManagerFocus: Boolean
) : Playback {
    private var player: MediaPlayer? = null
    private var prepared = false
    private var current: SongInfo? = null
    private var volume = 1f
    private var speed = 1f
    private var callback: Playback.Callback? = null

    private fun report(state: String) = callback?.onPlaybackStateChanged(current, state)

    override fun play(songInfo: SongInfo) {
        stop()
        current = songInfo
        val url = if (cache?.isCacheEnabled == true) cache.getCachedUrl(songInfo, songInfo.songUrl) else songInfo.songUrl
        val mp = MediaPlayer()
        player = mp
        try {
            if (url.startsWith(ASSET)) {
                // played from a copy in the cache dir (a path, no asset file descriptor to hand over and close)
                val name = url.removePrefix(ASSET)
                val copy = java.io.File(context.cacheDir, name).apply { parentFile?.mkdirs() }
                context.assets.open(name).use { input -> copy.outputStream().use { input.copyTo(it) } }
                mp.setDataSource(copy.path)
            } else {
                mp.setDataSource(url)
            }
            mp.setOnPreparedListener {
                prepared = true
                it.setVolume(volume, volume)
                it.start()
                applySpeed()
                report(STATE_PLAYING)
            }
            mp.setOnCompletionListener { report(STATE_IDLE) }
            mp.setOnErrorListener { _, _, _ ->
                report(STATE_ERROR)
                true
            }
            report(STATE_BUFFERING)
            mp.prepareAsync()
        } catch (e: Exception) {
            mp.release()
            player = null
            report(STATE_ERROR)
        }
    }

    override fun pause() {
        val mp = player ?: return
        if (prepared && mp.isPlaying) {
            mp.pause()
            report(STATE_PAUSE)
        }
    }

    override fun resume() {
        val mp = player ?: return
        if (prepared && !mp.isPlaying) {
            mp.start()
            report(STATE_PLAYING)
        }
    }

    override fun stop() {
        val mp = player ?: return
        player = null
        prepared = false
        mp.release()
        report(STATE_IDLE)
    }

    override fun seekTo(positionMs: Long) {
        if (prepared) player?.seekTo(positionMs.toInt())
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
        if (prepared) player?.setVolume(volume, volume)
    }

    override fun setSpeed(speed: Float) {
        this.speed = speed
        applySpeed()
    }

    private fun applySpeed() {
        val mp = player ?: return
        if (prepared && mp.isPlaying && speed != 1f) mp.playbackParams = PlaybackParams().setSpeed(speed)
    }

    override fun isPlaying() = prepared && player?.isPlaying == true

    override fun currentPosition() = if (prepared) player?.currentPosition?.toLong() ?: 0L else 0L

    override fun duration() = if (prepared) player?.duration?.toLong() ?: 0L else 0L

    override fun setCallback(callback: Playback.Callback?) {
        this.callback = callback
    }

    private companion object {
        const val ASSET = "file:///android_asset/"
    }
}
