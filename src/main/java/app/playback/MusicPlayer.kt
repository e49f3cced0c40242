package app.playback

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.player.PlayerManager
import app.player.ProgressListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.playback.Playback

/**
 * The app's one audio player (PlayerManager.musicPlayer): plays one address at a time on the
 * service's Playback, repeats it when asked, posts its state to playbackState and, while playing,
 * ticks position and duration to the progress listeners (keyed by their owner's name).
 * A play asked for before the service is bound waits and starts once it connects.
 */
class MusicPlayer {
    val playbackState = MutableLiveData<PlaybackStateEvent>()
    val progressListeners = HashMap<String, ProgressListener>()
    val interceptorManager = InterceptorManager()
    val control = PlayControl()

    private var current: SongInfo? = null
    private var pending: SongInfo? = null
    private var repeat = false
    private var speed = 1f
    private var volume = 1f
    private var stopping = false
    private var switching = false
    private var lastState = Playback.STATE_IDLE
    private val handler = Handler(Looper.getMainLooper())

    private val ticker = object : Runnable {
        override fun run() {
            val playback = PlayerManager.getPlayback() ?: return
            if (!playback.isPlaying()) return
            val position = playback.currentPosition()
            val duration = playback.duration()
            progressListeners.values.toList().forEach { it.onProgress(position, duration) }
            handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    private val callback = Playback.Callback { _, state ->
        // The old track's stop inside play() is no news: the new track's states follow.
        if (switching) return@Callback
        lastState = state
        handler.removeCallbacks(ticker)
        if (state == Playback.STATE_PLAYING) handler.post(ticker)
        if (state == Playback.STATE_IDLE && !stopping && repeat && current != null) {
            play(current!!)
            return@Callback
        }
        val event = PlaybackStateEvent(state, stopping)
        if (Looper.myLooper() == Looper.getMainLooper()) playbackState.value = event else playbackState.postValue(event)
    }

    private fun playback(): Playback? = PlayerManager.getPlayback()?.also { it.setCallback(callback) }

    /** Called by PlayerManager once the service is bound: starts a play that was waiting for it. */
    fun onConnected() {
        playback()
        pending?.let {
            pending = null
            play(it)
        }
    }

    fun play(url: String) = play(SongInfo(url, url))

    fun play(songInfo: SongInfo) {
        val song = interceptorManager.interceptorChain.process(songInfo)
        val playback = playback()
        if (playback == null) {
            current = song
            pending = song
            PlayerManager.bindService()
            return
        }
        switching = true
        playback.stop()
        switching = false
        current = song
        playback.setVolume(volume)
        playback.setSpeed(speed)
        playback.play(song)
    }

    /** Makes url the current track without playing it; control.play() starts it. */
    fun load(url: String) {
        if (current?.songUrl != url) lastState = Playback.STATE_IDLE
        current = SongInfo(url, url)
    }

    fun currentUrl(): String? = current?.songUrl

    fun isPlaying(): Boolean = playback()?.isPlaying() == true

    fun pause() {
        playback()?.pause()
    }

    fun stop() {
        pending = null
        stopping = true
        playback()?.stop()
        stopping = false
    }

    /** Stops and forgets the current track. */
    fun release() {
        stop()
        current = null
        handler.removeCallbacks(ticker)
    }

    /** Lets go of the service; the next play binds it again. */
    fun unbind() {
        release()
        PlayerManager.connections.forEach { (context, connection) -> context.unbindService(connection) }
        PlayerManager.connections.clear()
        PlayerManager.connected = false
        PlayerManager.serviceBinder = null
    }

    fun seekTo(positionMs: Long) {
        playback()?.seekTo(positionMs)
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        playback()?.setSpeed(speed)
    }

    fun setVolume(volume: Float) {
        this.volume = volume
        playback()?.setVolume(volume)
    }

    /** mode REPEAT_MODE_ONE (200) with loop replays the track when it ends; anything else plays it once. */
    fun setRepeat(mode: Int, loop: Boolean) {
        repeat = mode == REPEAT_MODE_ONE && loop
    }

    fun addProgressListener(listener: ProgressListener, key: String) {
        progressListeners[key] = listener
    }

    inner class PlayControl {
        fun getPlayback(): Playback? = playback()

        /** Resumes a paused track, or starts the current one. */
        fun play() {
            if (lastState == Playback.STATE_PAUSE) resume() else current?.let { this@MusicPlayer.play(it) }
        }

        fun resume() {
            playback()?.resume()
        }
    }

    companion object {
        const val REPEAT_MODE_NONE = 100
        const val REPEAT_MODE_ONE = 200
        private const val PROGRESS_INTERVAL = 100L
    }
}
