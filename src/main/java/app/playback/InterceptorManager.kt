package app.playback

import com.lzx.starrysky.SongInfo

/**
 * The player's interceptors: each may change a track before it plays. interceptors holds the
 * configured ones; interceptorChain the ones that run.
 */
class InterceptorManager {
    val interceptors = ArrayList<(SongInfo) -> SongInfo>()
    val interceptorChain = InterceptorChain()

    class InterceptorChain {
        val interceptors = ArrayList<(SongInfo) -> SongInfo>()

        fun process(songInfo: SongInfo): SongInfo = interceptors.fold(songInfo) { song, interceptor -> interceptor(song) }
    }
}
